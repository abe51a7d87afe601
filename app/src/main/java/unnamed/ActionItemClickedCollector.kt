/*
 * Each time it is invoked, it sends ScreenState.Failed into the host's eventChannel and ignores
 * the supplied scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionItemClickedCollector(
    val host: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.eventChannel.send(ScreenState.Failed)
    }
}
