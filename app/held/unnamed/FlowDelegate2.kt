/*
 * Exposes an upstream value flow as a fusible emitter, forwarding collection and the current value
 * to it unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowDelegate2<T>(
    private val upstream: ValueFlow<T>,
    job: ExceptionHandlingJob?
) : ValueFlow<T> by upstream, SuspendingEmitter<T>, FusibleSource<T> {

    @JvmField
    var collectJob: Job? = null

    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)

    override fun buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): SuspendingEmitter<T> =
        if (((capacity >= 0 && capacity < 2) || (capacity == -2)) && (onBufferOverflow == BufferOverflow.DROP_OLDEST)) this else EmptySerializers.fuse(
            this,
            context,
            capacity,
            onBufferOverflow
        )

    override val value get() = upstream.value
}
