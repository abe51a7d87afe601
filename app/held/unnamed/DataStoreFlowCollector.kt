/*
 * Collector that unwraps boxed DataStore states. Data values are forwarded to the upstream
 * collector. Error and final states rethrow their stored exception, and an empty state raises
 * IllegalStateException through error().
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreFlowCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<ValueBox2> {
    override suspend fun emit(value: ValueBox2) {
        when (value) {
            is ErrorResult2 -> throw value.exception
            is FinalState -> throw value.finalException
            is DataState -> upstream.emit(value.data)
            is EmptyState4 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
