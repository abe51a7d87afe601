/*
 * Handles a click by posting RedirectToAddComment to the fragment's view model ads provider.
 */
package unnamed

import android.view.View

class FragmentClickListener(val fragment: AdsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ((fragment.viewModel as AdsViewModel).adsProvider).post(ConversationEvent.RedirectToAddComment)
    }
}
