/*
 * Suspend action that inserts the given comment into the view model's repository again, under the
 * current conversation id and with addReplies set to true.
 */
package unnamed

import landaZo.core.domain.model.Comment

internal class HideRepliesAction(
    private val viewModel: CommentThreadVM,
    private val comment: Comment
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.commentRepository.insertComment(
            urlEncodedCommentId = this.viewModel.getConversationId(),
            comment = this.comment,
            addReplies = true
        )
    }
}
