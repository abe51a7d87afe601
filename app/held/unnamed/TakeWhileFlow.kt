/*
 * Filters upstream with a predicate. Each collect call builds a new TakeWhileCollector around the
 * caller's collector, so every collection has its own owner for abort checks.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

class TakeWhileFlow<T>(
    private val predicate: suspend (T) -> Boolean,
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val takeWhileCollector = TakeWhileCollector(predicate, collector)
        try {
            upstream.collect(takeWhileCollector)
        } catch (e: AbortFlowException) {
            // rethrows unless this collector aborted the flow
            e.checkOwnership(owner = takeWhileCollector)
        }
    }
}
