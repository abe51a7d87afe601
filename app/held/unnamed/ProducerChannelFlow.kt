/*
 * A channel flow operator that passes the upstream flow through unchanged. create rebuilds it with
 * a new context, capacity or overflow policy, and dropChannelOperators returns the bare upstream
 * flow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProducerChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    // -3: optional channel
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ProducerChannelFlow(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = flow
    /**
     * Collection forwards straight to the upstream flow, with no transformation added.
     */
    override suspend fun flowCollect(collector: FlowCollector<T>) = flow.collect(collector)
}
