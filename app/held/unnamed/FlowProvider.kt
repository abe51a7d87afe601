/*
 * Exposes the shared FlowHolder as a Boolean flow, and start does nothing.
 */
package unnamed

internal class FlowProvider : Startable, FlowSource {
    private val flow = FlowHolder
    override fun start() {
    }

    override fun observe(): Flow<Boolean> = flow
}
