/*
 * Resuming stores the result, sets the top bit of state and re-enters invokeSafely with this
 * continuation.
 */
package unnamed

class InvokeSafelyContinuation<T>(continuation: ResumeHandle<*>?): ContinuationBase(continuation) {

    var state = 0

    var result: Any? = null

    var exception: Throwable? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return invokeSafely(null, null, null, this)
    }
}
