/*
 * Filters a StateFlow of lists so collectors never receive an empty list. Each collect call
 * subscribes upstream anew through a wrapping collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Passes on only the non-empty lists of the upstream flow.
class NonEmptyListFlow<T>(
    private val upstream: StateFlow<List<T>>
) : Flow<List<T>> {

    override suspend fun collect(collector: FlowCollector<List<T>>) {
        upstream.collect(
            NonEmptyCollector(collector)
        )
    }

    private class NonEmptyCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<List<T>> {

        override suspend fun emit(value: List<T>) {
            // Empty lists are dropped, so a collector gets nothing until upstream holds a
            // non-empty list.
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }
}
