/*
 * Records the delete click, then asks the view model's use case to delete the comment by its id
 * and parent id.
 */
package unnamed

import landaZo.core.domain.model.Comment

class DeleteCommentCoroutine(
    val viewModel: CommentThreadVM,
    val comment: Comment
) {
    suspend operator fun invoke() {
        viewModel.trackEvent(SortOrder.COMMENT_DELETE_CLICKED, comment)
        // A null parentId is sent as an empty string.
        viewModel.deleteCommentUseCase.deleteComment(
            DeleteCommentUseCase.DeleteCommentParams(
                text = viewModel.minimizedTexts(),
                commentId = comment.id,
                parentId = comment.parentId.orEmpty(),
                isRequiredFieldPrePostHookFlag = true
            )
        )
    }
}
