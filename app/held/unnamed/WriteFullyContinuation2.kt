/*
 * Keeps the state of a suspended writeFully call on a ByteChannelSequentialBase so it can resume
 * later, with the channel, buffer, offset and length held in fields between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteFullyContinuation2(
    value: ByteChannelSequentialBase,
    completion: Continuation<in WriteFullyContinuation2>,
) : ContinuationImpl(completion as Continuation<Any?>) {
    var channel: ByteChannelSequentialBase? = null
    var source: ByteArray? = null
    var offset: Int = 0
    var length: Int = 0

    var result: Any? = null
    val owner: ByteChannelSequentialBase = value
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resume. The call then passes null and 0 and relies on the
        // state stored here.
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.`writeFully$suspendImpl`(owner, null, 0, this)
    }

}
