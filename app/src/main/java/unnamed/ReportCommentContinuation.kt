/*
 * Records a report-click event, then runs the report use case with the spot id as postId, the
 * comment id, its parent id or an empty string, and false.
 */
package unnamed

import landaZo.core.domain.model.Comment
import unnamed.AnalyticsEventType as SortOrder
import unnamed.ReportCommentUseCase as ReportCommentUseCase3

suspend fun BaseConversationViewModel.reportComment(commentModel: Comment) {
    trackCommentEvent(SortOrder.COMMENT_REPORT_CLICKED, commentModel)
    val postId: String = getSpotId()
    reportCommentUseCase.execute(
        ReportCommentUseCase3.Params(
            postId,
            commentModel.id,
            commentModel.parentId ?: "",
            false
        )
    )
}
