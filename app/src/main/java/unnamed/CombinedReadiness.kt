/*
 * Exposes a StateFlow that is true only while every source's isInitialized flow last emitted true.
 * It starts false and stays false until each source has emitted at least once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CombinedReadiness(
    val sources: List<AppInitializer4>, val environment: Environment, coroutineScope: CoroutineScope
) {
    val readyState: StateFlow<Boolean> = combine(sources.map { it.isInitialized() }) { it.all { ready -> ready } }.let {
        it.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            false
        )
    }
}
