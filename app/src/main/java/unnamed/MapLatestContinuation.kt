/*
 * A flow step wrapping a suspending transform: each value is transformed, then the result is
 * emitted to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapLatestContinuation(
    private val transform: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = transform(value)
        collector.emit(result)
    }
}
