/*
 * Passes a conversation filter tab to the fragment's AdsProvider as an OnFilterTabClicked event;
 * the cast throws if the view model is not an AdsViewModel.
 */
package unnamed

import landaZo.core.domain.appenum.Tab

class ConversationFilterHandler(val fragment: AdsFragment) {
    
    suspend fun handle(filter: Tab.ConversationFilter) {
        val counter = AdsFragment.counter
        val viewModel = fragment.getViewModel()
        val adsProvider: AdsProvider = (viewModel as AdsViewModel).getAdsProvider()
        adsProvider.onEvent(ConversationEvent.OnFilterTabClicked(filter))
    }
}
