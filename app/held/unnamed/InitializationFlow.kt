/*
 * Collects the upstream through a wrapper that forwards one Unit for each upstream value.
 */
package unnamed

internal class InitializationFlow(private val upstream: RunningFoldFlow) : SuspendingEmitter<Unit> {
    override suspend fun emit(collector: FlowCollector<Unit>) {
        upstream.emit(InitFlowCollector<Any?>(collector))
    }
}
