/*
 * Maps each item from the source flow to EmptyState3 by wrapping the collector in
 * EmptyStateCollector.
 */
package unnamed

class EmptyStateMapper(
    private val source: FlowDelegate2
) : SuspendingEmitter<EmptyState3> {
    override suspend fun emit(collector: FlowCollector<EmptyState3>) {
        source.emit(EmptyStateCollector(collector))
    }
}
