/*
 * On click, dispatches the retry-button event through the fragment's view model, which it casts to
 * AdsViewModel.
 */
package unnamed

import android.view.View

class ViewModelClickListener4(private val fragment: AdsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.viewModel as AdsViewModel).eventDispatcher().dispatch(ConversationEvent.OnRetryButtonClicked)
    }
}
