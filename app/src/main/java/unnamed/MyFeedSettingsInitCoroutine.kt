package unnamed

import kotlinx.coroutines.CoroutineScope

class MyFeedSettingsInitCoroutine(val viewModel: MyFeedSettingsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting.
        viewModel.repository.followedItems()
            .collect(MyFeedSettingsCollector(viewModel))
    }
}
