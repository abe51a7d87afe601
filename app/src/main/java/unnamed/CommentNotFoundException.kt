/*
 * A throwable for a comment id missing from a conversation; its message embeds both the comment id
 * and the current conversation id.
 */
package unnamed

class CommentNotFoundException(commentId: String, conversationId: String) : Throwable() {

    override val message: String = "No such comment id " +
        commentId +
        " for current conversation. Current conversation id is " +
        conversationId
}
