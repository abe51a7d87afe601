/*
 * Collects a flow through transform until transform returns false, then ends quietly by catching
 * its own collector's abort.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformWhileContinuation(
    private val flow: Flow<Any>,
    private val transform: suspend (FlowCollector<Any>, Any) -> Boolean
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        // A fresh collector for each call gives each collection its own identity for the owner
        // check below.
        val safeCollector = CollectWhileCollector(transform, collector)
        try {
            flow.collect(CollectWhileSink(safeCollector))
        } catch (e: FlowAbortException) {
            // Only an abort raised by this collector ends the collection quietly
            if (e.owner !== safeCollector) throw e
        }
    }
}
