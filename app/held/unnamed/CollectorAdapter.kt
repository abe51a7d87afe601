/*
 * Forwards each value a flow emits to the wrapped send port.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter<T>(private val collector: SendPort<in T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
