/*
 * Forwards each selected conversation filter tab to the fragment's view model as an
 * OnFilterTabSelected event.
 */
package unnamed

import landaZo.core.domain.appenum.Tab

class ConversationFilterCollector(private val fragment: ConversationFragment) : suspend (Tab.ConversationFilter) -> Unit {

    override suspend fun invoke(value: Tab.ConversationFilter) {
        fragment.viewModel.eventDispatcher().dispatch(ConversationEvent.OnFilterTabSelected(value))
    }
}
