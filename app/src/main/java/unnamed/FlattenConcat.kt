/*
 * Flattens a flow of flows in order. emitAll suspends inside each emit, so every inner flow is
 * fully collected into the downstream before the upstream delivers the next one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlattenConcat(
    private val upstream: Flow<Flow<Any?>>,
) {

    class FlattenCollector(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Flow<Any?>> {
        override suspend fun emit(value: Flow<Any?>) {
            downstream.emitAll(value)
        }
    }

    suspend fun flatten(collector: FlowCollector<Any?>) {
        upstream.collect(FlattenCollector(collector))
    }
}
