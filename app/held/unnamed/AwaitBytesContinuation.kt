/*
 * Keeps the channel, byte count and resume label of a suspended awaitAtLeastNBytesAvailableForRead
 * call, and on resumption re-enters that method with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

// Continuation state of ByteChannelSequentialBase.awaitAtLeastNBytesAvailableForRead.
class AwaitBytesContinuation(
    private val channel: ByteChannelSequentialBase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var savedChannel: ByteChannelSequentialBase? = null

    @JvmField var count: Int = 0

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit of label marks this call as a resumption.
        label = label or Int.MIN_VALUE
        return channel.awaitAtLeastNBytesAvailableForRead(0, this)
    }
}
