/*
 * Collects the upstream by handing it a FlowSubscription that wraps the stored collector block
 * together with the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlow<T>(
    val upstream: FlowDelegate<T>,
    val collector: suspend FlowCollector<T>.() -> Unit
) : ObservableValue<T> {
    override suspend fun collect(downstream: FlowCollector<T>): Nothing {
        upstream.collect(FlowSubscription(collector, downstream))
    }

}
