/*
 * Sends OnPrivacyClicked to the fragment's ads provider on any click, whatever the view.
 */
package unnamed

import android.view.View

class FragmentClickListener4(private val fragment: AdsFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.adsProvider.onEvent(
            ConversationEvent.OnPrivacyClicked,
        )
    }
}
