package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class CombinedFlowCollector(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
    /**
     * Needs at least five flows; only the first five values reach transform.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits the transform of the latest value of each of the five flows
        collector.emitAll(combine(*flows) { values ->
            transform(values[0], values[1], values[2], values[3], values[4])
        })
    }
}
