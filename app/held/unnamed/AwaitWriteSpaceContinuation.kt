/*
 * Keeps the resume value of a suspended awaitAtLeastNBytesAvailableForWrite call, ORs
 * Integer.MIN_VALUE into label, and calls that method again on the same channel with 0 and this
 * object.
 */
package unnamed

// Continuation of ByteChannelSequentialBase.awaitAtLeastNBytesAvailableForWrite.
public class AwaitWriteSpaceContinuation(public val channel: ByteChannelSequentialBase, continuation2: Continuation2<in AwaitWriteSpaceContinuation>) : ContinuationImpl(continuation2) {
    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        this.label = this.label or Integer.MIN_VALUE
        return channel.awaitAtLeastNBytesAvailableForWrite(0, this)
    }
}
