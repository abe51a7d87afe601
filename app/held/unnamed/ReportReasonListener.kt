/*
 * Forwards a chosen report reason to the fragment's view model as two events: first checked, then
 * selected.
 */
package unnamed

private class ReportReasonListener(
    private val fragment: ReportReasonsSubmitFragment,
) : (Issue) -> Unit {
    override fun invoke(reason: Issue) {
        fragment.viewModel.inputs().onEvent(ReportEvent.OnReasonChecked(reason))
        fragment.viewModel.inputs().onEvent(ReportEvent.OnReportReasonSelected(reason))
    }
}
