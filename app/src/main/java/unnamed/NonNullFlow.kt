/*
 * Wraps a flow of nullable values and re-emits each non-null value in order, silently skipping
 * nulls.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(private val upstream: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { value -> if (value != null) collector.emit(value) }
    }
}
