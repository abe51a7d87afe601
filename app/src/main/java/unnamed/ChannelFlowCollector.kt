/*
 * Suspend block that, run in a scope, produces the channel flow's values in that scope and emits
 * each one to the collector. It suspends until the produced channel is exhausted or fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val channelFlow: ChannelFlow<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.emitAll(channelFlow.produceImpl(scope))
    }
}
