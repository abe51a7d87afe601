/*
 * Click handler that sends OnBlitzViewClicked to the ads provider of the fragment's view model.
 */
package unnamed

internal class ViewModelClickAction(
    private val fragment: AdsFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.getAdsProvider().onEvent(ConversationEvent.OnBlitzViewClicked)
    }
}
