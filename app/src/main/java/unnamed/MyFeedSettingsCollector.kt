/*
 * Handles each emitted list of followed items. An empty list navigates back. Otherwise the state
 * becomes Loaded and the view model's teams list is replaced with TeamItems whose flag is true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MyFeedSettingsCollector(val viewModel: StateViewModel) : FlowCollector<List<FollowedItemUiModel>> {
    override suspend fun emit(followedItems: List<FollowedItemUiModel>) {
        if (followedItems.isEmpty()) {
            viewModel.navigator.navigateBack()
        } else {
            viewModel.mutableState.value = MyFeedSettingsState.Loaded
            val items = viewModel.teams
            // Clearing first means each emission replaces the previous teams instead of adding to
            // them.
            items.clear()
            val teamItems = followedItems.map { item ->
                val (id, name, imageUrl, type, subtitle, category) = item
                TeamItem(id, name, imageUrl, type, subtitle, true, category)
            }
            items.addAll(teamItems)
        }
    }
}
