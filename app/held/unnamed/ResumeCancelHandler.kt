/*
 * Callback that ignores the cause passed to it. Unless the held value is the no-value marker, it
 * dispatches that value to the continuation's delegate using the held context.
 */
package unnamed

internal class ResumeCancelHandler(
    private val value: Any?,
    private val continuation: ContinuationHolder<Any?>,
    private val context: ContextHolder<*>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val marker: Any = ResumeMarkers.noValue
        val value: Any? = this.value
        if (value != marker) {
            ResumeSupport.dispatch(this.continuation.delegate, value, this.context.context)
        }
    }
}
