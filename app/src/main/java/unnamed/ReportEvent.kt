/*
 * Closed set of events from the report flow: button and back presses, edit-text clicks, text
 * changes, the error dialog's positive button, and three reason events that each carry a
 * ReportReason.
 */
package unnamed

internal sealed class ReportEvent {
    data object OnCancelBtnClicked : ReportEvent()
    data class InitSelectedReportReason(val reason: ReportReason) : ReportEvent()
    data class OnReportReasonSelected(val reportReason: ReportReason) : ReportEvent()
    data class OnReasonChecked(val reason: ReportReason) : ReportEvent()
    data class OnInputTextChanged(val text: String) : ReportEvent()
    data object OnEditTextClick : ReportEvent()
    data object OnBackPressed : ReportEvent()
    data object OnSubmitBtnClicked : ReportEvent()
    data object OnErrorDialogPositiveButtonClicked : ReportEvent()
}
