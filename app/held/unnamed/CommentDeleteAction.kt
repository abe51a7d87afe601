/*
 * Callable that, when invoked, launches a job on the view model that deletes the given comment.
 */
package unnamed

import landaZo.core.domain.model.Comment

class CommentDeleteAction (val comment: Comment, val viewModel: ConversationViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.launchJob(DeleteCommentCoroutine(viewModel, comment, null))
    }
}
