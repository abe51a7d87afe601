/*
 * Dispatches the error dialog's positive-button event to the fragment's view model. The cast
 * throws if the view model is another type.
 */
package unnamed

internal class ViewModelEventAction(
    val viewModelHolder: ReportReasonsSubmitFragment
) : () -> Unit {

    override fun invoke() {
        (viewModelHolder.viewModel as ReportReasonsSubmitViewModel)
            .eventSink()
            .dispatch(ReportEvent.OnErrorDialogPositiveButtonClicked)
    }
}
