package unnamed

import kotlinx.coroutines.flow.FlowCollector

// The collector that does the inverting work.
class InvertedBooleanCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<Boolean?> {
    /**
     * Null passes through as null rather than becoming true, so a later filterNotNull still drops
     * missing values.
     */
    @Override
    override suspend fun emit(value: Boolean?) {
        // Invert the boolean if it's not null, otherwise, keep it as null.
        val invertedValue = if (value != null) !value else null

        // Propagate the new, inverted value (or null) to the collector
        // downstream.
        downstream.emit(invertedValue)
    }
}
