package unnamed

import kotlin.Unit

class AdvertisementObserver(
    private val fragment: ConversationFragment,
) : (Unit) -> Unit {
    /**
     * The cast throws ClassCastException if the fragment's view model is not a NewsViewModel.
     */
    override fun invoke(p1: Unit) {
        (fragment.viewModel as NewsViewModel).uiState.refresh(activeOnly = true, isConsumedEvent = false)
    }
}
