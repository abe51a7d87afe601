/*
 * Carries collect state for EventChannel.collectImpl across suspension; each resume stores the
 * result, sets label's top bit, then calls collectImpl again with this object.
 */
package unnamed

internal class SharedFlowCollectContinuation<T>(
    private val flow: EventChannel<T>,
    completion: Continuation<*>,
) : InterceptedContinuation(completion) {
    var subscriber: FlowCollector<*>? = null
    var bufferState: PendingWaiters? = null
    var emitterState: Job? = null
    var collectSlot: EventChannel<*>? = null

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return flow.collectImpl(null, this)
    }
}
