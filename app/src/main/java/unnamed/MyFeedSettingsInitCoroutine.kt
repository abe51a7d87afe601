/*
 * Collects the repository's followed-items flow into MyFeedSettingsCollector, so run suspends
 * while the flow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MyFeedSettingsInitCoroutine(val viewModel: StateViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.repository.followedItems()
            .collect(MyFeedSettingsCollector(viewModel))
    }
}
