/*
 * Keeps the suspended state of owner.copyDirect between resumptions. Its fields hold the locals of
 * that copy routine, and label records the point at which it stopped.
 */
package unnamed

import java.nio.ByteBuffer

class CopyDirectContinuation(
    val owner: ByteBufferWrapper,
    completion: Continuation2<in CopyDirectContinuation>
) : InterceptedContinuation(completion) {

    var copied: Long = 0
    var copyState: DragState? = null
    var current: ByteBufferWrapper? = null
    var label: Int = 0
    var remaining: Long = 0
    var result: Any? = null
    var sourceState: CloseWaitState? = null
    var tmpSource: ByteBufferWrapper? = null
    var tmpDestination: ByteBufferWrapper? = null
    var buffer: ByteBuffer? = null
    var destination: ByteBufferWrapper? = null
    var done: Boolean = false
    var readSession: EmptyValue? = null
    var source: ByteBufferWrapper? = null
    var writeSession: EmptyValue? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit of label marks the call below as a resumption of this continuation
        // rather than a fresh invocation.
        this.label = this.label or Integer.MIN_VALUE
        return owner.copyDirect(null, 0L, this)
    }
}
