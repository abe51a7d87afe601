/*
 * Deferred action that, when invoked, asks the view model to delete the captured comment.
 */
package unnamed

import landaZo.core.domain.model.Comment

class DeleteCommentAction(
    val viewModel: BaseConversationViewModel,
    val comment: Comment
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.deleteComment(comment)
    }
}
