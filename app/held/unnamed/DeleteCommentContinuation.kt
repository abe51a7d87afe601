package unnamed

import landaZo.core.domain.model.Comment

/**
 * Records a delete-click tracking event for the comment, then asks the delete use case to remove
 * it along with the current menu event.
 */
public suspend fun BaseConversationViewModel.deleteComment(comment: Comment) {
    trackCommentEvent(SortOrder.COMMENT_DELETE_CLICKED, comment)
    // A top-level comment with no parent id is sent with an empty parent id.
    deleteCommentUseCase.deleteComment(
        DeleteCommentUseCase.DeleteCommentParams(
            commentMenuEvent = commentMenuEvent,
            commentId = comment.id,
            parentId = comment.parentId ?: "",
            isRtl = false
        )
    )
}
