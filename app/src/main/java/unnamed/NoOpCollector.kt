/*
 * Flow collector that drops every value it receives, so collecting with it only runs the upstream
 * flow.
 */
package unnamed

object NoOpCollector : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {}
}
