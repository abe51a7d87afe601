/*
 * When invoked, sends a loading state through the settings view model's event channel, suspending
 * while the send waits.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SettingsActionCollector(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(ScreenState.Loading)
    }
}
