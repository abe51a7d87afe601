/*
 * Sends a report for a comment with the selected reason and then updates the submit UI based on
 * whether a response came back.
 */
package unnamed

import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

internal suspend fun ReportReasonsSubmitVM.sendCommentReport(reportData: ReportReasonsArgs) {
    // A missing parentId is sent as an empty string, and no selected reason gives an empty report
    // type.
    val result =
        reportReasonsUseCase.invoke(ReportReasonsUseCase.Params(reportData.postId,
                                    reportData.messageId,
                                    reportData.parentId.orEmpty(),
                                    ActionCommentRequest.ReportMetadata(""),
                                    ActionCommentRequest.Reasons(reportType = selectedReason?.reportType?.value() ?: ""),
                                    reportData.threadFlag))

    val commentReportResult = result as ReportCommentResponse?
    if (commentReportResult == null) {
        uiEvents.tryEmit(Unit)
        setSubmitButtonState(SubmitButtonState.TryAgain)
    } else {
        showPopup(PopupViewState.THANK_YOU)
        setSubmitButtonState(SubmitButtonState.SubmitDisabled)
    }
}
