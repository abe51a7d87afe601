/*
 * Sends a typing notice for a comment straight through the repository's remote API. The request is
 * built from a value cached under the conversation id plus the comment id.
 */
package unnamed

import landaZo.core.data.remote.model.requests.TypingCommentRequest

class TypingCommentSender(
    val commentRepository: CommentRepository,
    val sharedPreferencesProvider: UserSession
) {
    suspend fun sendTypingComment(
        conversationId: String,
        commentId: String
    ) {
        val typingCommentRequest = TypingCommentRequest(
            sharedPreferencesProvider.getCachedValue(conversationId),
            commentId,
        )
        commentRepository.remoteDataSource.api.postTyping(conversationId, typingCommentRequest)
    }
}
