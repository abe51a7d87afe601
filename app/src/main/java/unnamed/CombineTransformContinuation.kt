package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the transform of the first two combined values to the collector.
class CombineTransformContinuation<T1, T2, R>(
    private val transform: suspend (T1, T2) -> R,
) : suspend (FlowCollector<R>, Array<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<R>, values: Array<Any?>) {
        // Needs at least two values; further ones are ignored, and the casts below are unchecked.
        val first = values[0]
        val second = values[1]
        val result = transform(first as T1, second as T2)
        collector.emit(result)
    }
}
