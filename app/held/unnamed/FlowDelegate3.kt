/*
 * Wraps the source's valueFlow in a ValueFlowWrapper and suspends on TaskFactory.await for its
 * result.
 */
package unnamed

class FlowDelegate3(val source: ValueFlowOwner) : SuspendProvider {
    override suspend fun provide(): Any? {
        val flow = source.valueFlow
        val card = ValueFlowWrapper(flow)
        return TaskFactory.await(card)
    }
}
