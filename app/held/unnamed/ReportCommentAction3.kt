/*
 * Click action that reports a comment: with a non-null id it sends an analytics event, then
 * launches the report on the view model's IO dispatcher; a null id does nothing.
 */
package unnamed

import kotlinx.coroutines.launch

internal class ReportCommentAction3(
    private val commentId: String?,
    private val viewModel: CommentingScreenState,
    private val reportReason: CommentReportInput,
) : Function0<Unit> {

    override fun invoke() {
        if (commentId != null) {
            // The comment_text value is the toString of the current replyingTo value.
            val commentText = viewModel.replyingTo.value.toString()
            val contentUuid = viewModel.threadData.contentUuid
            // Maps each input reason onto the ReportType of the same name, whose value fills
            // report_type.
            val reportType =
                when (reportReason) {
                    CommentReportInput.DISAGREE -> ReportType.DISAGREE
                    CommentReportInput.HARASSMENT -> ReportType.HARASSMENT
                    CommentReportInput.SPAM -> ReportType.SPAM
                    CommentReportInput.INAPPROPRIATE_CONTENT -> ReportType.INAPPROPRIATE_CONTENT
                    CommentReportInput.THREAT -> ReportType.THREAT
                    CommentReportInput.IMPERSONATION -> ReportType.IMPERSONATION
                    CommentReportInput.PRIVATE_INFORMATION -> ReportType.PRIVATE_INFORMATION
                }
            viewModel.analyticsReporter.reportAction(
                data =
                mapOf(
                    "content_uuid" to contentUuid,
                    "comment_id" to commentId,
                    "comment_text" to commentText,
                    "report_type" to reportType.value,
                    "screen_name" to viewModel.getScreenType().screenName,
                )
            )
        }

        if (commentId != null) {
            // The report runs in the view model's scope, so cancelling that scope cancels it; the
            // analytics event above is sent first, synchronously.
            viewModel.coroutineScope.launch(
                viewModel.dispatcherProvider.io
            ) {
                viewModel.reportClicked(commentId, reportReason)
            }
        }
    }
}
