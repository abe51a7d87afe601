/*
 * Handles a back press by disabling itself, then sending OnBackClicked to the fragment's news
 * state store.
 */
package unnamed

class BackPressCallback4(private val fragment: ConversationFragment) :
    OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        (fragment.viewModel as NewsViewModel).stateStore()
            .send(NewsEvent.OnBackClicked)
    }
}
