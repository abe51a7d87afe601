package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/** kotlinx's onEach, written with its action first, then the upstream flow. */
class OnEachFlow<T>(private val action: suspend (T) -> Unit, private val upstream: Flow<T>) : SuspendingEmitter<T> {
    override suspend fun collectDistinct(collector: FlowCollector<T>) {
        upstream.onEach(action).collect(collector)
    }
}
