/*
 * Keeps the state of outer.supervise between suspensions, with the locals held in fields and the
 * step held in label. On resume, invokeSuspend stores the result, sets the label's top bit and
 * re-enters supervise with this same object.
 */
package unnamed

class SuperviseContinuation(
    @JvmField val outer: WebSocketNetworkTransport,
    completion: CoroutineContinuation<Any?>?
) : InterceptedContinuation(completion) {
    @JvmField var transport: WebSocketNetworkTransport? = null
    @JvmField var session: SessionScope? = null
    @JvmField var firstState: StateRef? = null
    @JvmField var secondState: StateRef? = null
    @JvmField var thirdState: StateRef? = null
    @JvmField var headers: Map<Any?, Any?>? = null
    @JvmField var result: SupervisionResult? = null
    @JvmField var retryState: RetryState? = null
    @JvmField var startTime: Long = 0L
    @JvmField var lastResult: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.lastResult = result
        this.label = label or Int.MIN_VALUE
        return outer.supervise(null, this)
    }
}
