package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that inverts every non-null boolean of the upstream flow.
class InvertedBooleanFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean?> {
    /**
     * Each collect starts a fresh upstream collection, and no state is shared between collectors.
     */
    @Override
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // We create a new collector that inverts the boolean value
        // before forwarding it to the downstream collector.
        upstream.collect(InvertedBooleanCollector(collector))
    }
}
