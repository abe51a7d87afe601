/*
 * Produces a String flow by collecting the badge flow through a new MappingCollector for each
 * collector.
 */
package unnamed

class MappingFlow(
    private val upstream: SubscriberBadgeFlow,
    private val mapper: SubscriberBadgeMapper,
) : SuspendingEmitter<String?> {
    override suspend fun emit(collector: FlowCollector<String?>) {
        upstream.emit(MappingCollector(collector, mapper))
    }
}
