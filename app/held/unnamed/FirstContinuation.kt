/*
 * Holds the state for resuming a suspended call: invokeSuspend stores the result, sets the sign
 * bit of label, and re-enters startRestartGroup2 with itself.
 */
package unnamed

class FirstContinuation<T>(completion: Continuation2<T>) : ContinuationImpl(completion) {
    var block: Function2<*, *, *>? = null
    var collector: Ref? = null
    var flow: FirstCollector<T>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = this.label or Integer.MIN_VALUE
        return startRestartGroup2(null, null, this)
    }
}
