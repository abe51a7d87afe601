/*
 * Turns each conversation filter it is invoked with into a filter-tab-selected event and sends it
 * to the fragment's view model.
 */
package unnamed

import landaZo.core.domain.appenum.Tab

class ConversationLiveDataCollector(val fragment: ConversationFragment) :
    suspend (Tab.ConversationFilter) -> Unit {
    override suspend fun invoke(items: Tab.ConversationFilter) {
        // Each emission replaces the conversation items.
        fragment.viewModel.commentsView
            .send(NewsEvent.OnFilterTabSelected(items))
    }
}
