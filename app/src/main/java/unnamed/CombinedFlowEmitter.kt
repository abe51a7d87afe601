package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedFlowEmitter<T1, T2, R>(
    val first: Flow<T1>,
    val second: Flow<T2>,
    val scope: suspend (T1, T2) -> R
) : Flow<R> {

    // Emits the transform of the latest values of both flows whenever either of them emits
    override suspend fun collect(collector: FlowCollector<R>) {
        // Nothing is emitted until both flows have produced at least one value.
        combine(first, second, scope).collect(collector)
    }
}
