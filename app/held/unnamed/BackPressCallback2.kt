/*
 * Enabled back handler; each back press dispatches ReportEvent.OnBackPressed through the
 * fragment's view model events.
 */
package unnamed

class BackPressCallback2(
    val fragment: ReportReasonsSubmitFragment,
) : BackPressedHandler(true) {
    override fun handleBackPressed() {
        (fragment.viewModel as SampleViewModel).events().dispatch(ReportEvent.OnBackPressed)
    }
}
