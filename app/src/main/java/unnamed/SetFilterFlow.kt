package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetFilterFlow(
    private val upstream: Flow<Set<String>>,
    private val filter: MutableRef<Set<String>?>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(FilteringCollector(collector, filter))
    }

    // Passes on every set while no filter is set, otherwise only sets sharing an element with it.
    private class FilteringCollector(
        private val delegate: FlowCollector<Set<String>>,
        private val filter: MutableRef<Set<String>?>,
    ) : FlowCollector<Set<String>> {
        override suspend fun emit(value: Set<String>) {
            // Read on every emission, so a filter change affects later sets without collecting
            // again; a null filter lets everything through.
            val probe = filter.value
            if (probe == null || value.intersect(probe).isNotEmpty()) delegate.emit(value)
        }
    }
}
