/*
 * Resumes a suspended withTimeoutOrNull call on a pointer-event handler coroutine. Before
 * re-entering that call, it stores the incoming result and sets the sign bit of label.
 */
package unnamed

class WithTimeoutOrNullContinuation<T>(
    val coroutine: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Any?>,
    continuation: Continuation<T?>,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        // Resumes the suspended withTimeoutOrNull call with this continuation.
        return coroutine.withTimeoutOrNull(0L, null, this)
    }
}
