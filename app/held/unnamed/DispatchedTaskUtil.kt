/*
 * Resumes a continuation with a DispatchedTask's outcome, optionally inside the delegate's thread
 * context.
 */
package unnamed

object DispatchedTaskUtil {
    /**
     * Only modes 1 and 2 count as cancellable, and any other value returns false.
     */
    fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

    fun <T> resumeWithDispatch(task: DispatchedTask<T>, continuation: Continuation2<T>, delegateIsCancellable: Boolean) {
        val state = task.state()
        val exception = task.exceptionOf(state)
        // A found exception becomes a failed Result. Otherwise valueOf(state) is wrapped as a
        // success.
        val result = if (exception != null) Result.failure(exception) else Result.success(task.valueOf(state))

        if (delegateIsCancellable) {
            // When delegateIsCancellable is true, this cast throws ClassCastException unless the
            // continuation is a ReusableContinuation.
            val dispatched = continuation as ReusableContinuation<T>
            val cePlusOne = dispatched.delegate
            val context = cePlusOne.context
            val threadContextNullable = context.threadContextOf(dispatched.countOrElement)
            val oldMode =
                threadContextNullable.takeIf { it !== noThreadElements }?.let {
                    cePlusOne.attachContextToFrame(context, it)
                }
            try {
                // Directly resume delegate
                cePlusOne.resumeWith(result)
            } finally {
                // This runs even if resumeWith throws. Restoring is skipped only when
                // attachContextToFrame returned a marker that refuses it.
                if (oldMode == null || oldMode.canRestoreThreadContext()) {
                    context.restoreThreadContext(threadContextNullable)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }
}
