/*
 * Carries the suspended state of SequentialByteChannel.writePacketImpl between resumes. label
 * holds the resume point, and the other fields keep values across suspensions.
 */
package unnamed

/**
 * Holds the state of a suspended packet write and resumes it.
 */
class WritePacketContinuation(
    @JvmField val owner: SequentialByteChannel,
    completion: ContinuationHandle<in WritePacketContinuation>?,
) : ContinuationBase(completion) {
    @JvmField var channel: SequentialByteChannel? = null
    @JvmField var packet: ReadPacket? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit marks this label as resumed before writePacketImpl is re-entered
        // with this same object.
        label = label or Int.MIN_VALUE
        return SequentialByteChannel.writePacketImpl(owner, null, this)
    }
}
