package unnamed

import landaZo.core.domain.model.Comment
import unnamed.AnalyticsEventType as SortOrder

public suspend fun BaseConversationViewModel.deleteComment(comment: Comment) {
    // Tracking happens first, so the click is recorded even if the deletion then throws.
    trackCommentEvent(SortOrder.COMMENT_DELETE_CLICKED, comment)
    // A comment without parentId sends an empty string instead; notify picks the thread's cache in the thread
    // (this build's BaseConversationViewModel serves the conversation and the thread).
    deleteCommentUseCase.execute(
        DeleteCommentUseCase.DeleteCommentParams(
            postId = getSpotId(),
            messageId = comment.id,
            parentId = comment.parentId ?: "",
            notify = this is CommentThreadViewModel
        )
    )
}
