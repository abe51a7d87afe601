/*
 * Each click sends OnCommunityQuestionsClicked through the AdsViewModel's provider. The cast
 * throws for any other view model type.
 */
package unnamed

import android.view.View

internal class ViewModelActionClickListener2(private val fragment: AdsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel as AdsViewModel

        viewModel.adsProvider.dispatch(
            ConversationEvent.OnCommunityQuestionsClicked
        )
    }
}
