package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CollectWhileCollector(
    private val transform: suspend (FlowCollector<Any>, Any) -> Boolean,
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Stops the upstream flow as soon as the transform returns false
        if (!transform(collector, value)) {
            // The exception carries this instance, so only the matching collect call ends quietly.
            throw FlowAbortException(this)
        }
    }
}
