/*
 * Adapts a ChannelFlow into a suspend function that collects it into the given ProducerScope.
 */
package unnamed

class ChannelFlowCollectToFun(
    private val flow: ChannelFlow<Any?>,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        flow.collectTo(scope)
    }
}
