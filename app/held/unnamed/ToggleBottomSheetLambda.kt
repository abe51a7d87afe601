/*
 * Suspending action that sends the Done load state on the view model's event channel.
 */
package unnamed

class ToggleBottomSheetLambda(private val viewModel: ContactUsViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(LoadState2.Done)
    }
}
