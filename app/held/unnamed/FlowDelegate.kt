/*
 * Wraps an EventChannel so that its observable members forward to it. Fusing with a new context,
 * capacity or overflow strategy goes through FlowFusion.fuseShared, passing this wrapper.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class FlowDelegate<T>(
    delegate: EventChannel<T>,
    job: Job?
) : ObservableValue<T> by delegate, SuspendingEmitter<T>, FusibleEmitter<T> {

    @JvmField
    var handle: FlowHandle? = null

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowStrategy): SuspendingEmitter<T> {
        return FlowFusion.fuseShared(this, context, capacity, onBufferOverflow)
    }
}
