/*
 * When invoked, sends the cancel-report click event to the first tab of the owner's view model.
 */
package unnamed

class RetryActionFunction(private val owner: ReportReasonsPopupFragment) : Function0<Unit> {
    override fun invoke() {
        (owner.viewModel as DualTabSource).firstTab.onEvent(NavigationEvent.OnBtnCancelReportClick)
    }
}
