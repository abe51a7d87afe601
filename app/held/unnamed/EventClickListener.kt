/*
 * Click handler that posts a retry event to the ads provider of the fragment's view model; the
 * cast throws if that model is not an AdsViewModel.
 */
package unnamed

import android.view.View

internal class EventClickListener(
    private val fragment: AdsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.viewModel as AdsViewModel).adsProvider.postEvent(ConversationEvent.OnRetryButtonClicked)
    }
}
