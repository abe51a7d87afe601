/*
 * On click, sends the open-web-brand event to the fragment's ads provider.
 */
package unnamed

import android.view.View

class FragmentClickListener5(private val fragment: AdsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.adsProvider.onEvent(ConversationEvent.OnOpenWebBrandClicked)
    }
}
