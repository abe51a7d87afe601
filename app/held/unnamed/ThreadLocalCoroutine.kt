/*
 * Wraps a continuation so that its thread-context elements are installed around each resume,
 * adding UndispatchedMarker to the context if it is absent. If the wrapped continuation's
 * interceptor is not a CopyableThreadContextElement, the constructor records the context and the
 * prior thread state in a ThreadLocal. afterResume first restores and clears any recorded pair. It
 * then installs the continuation's context, resumes the continuation, and restores the old state
 * in finally.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

class ThreadLocalCoroutine<T>(
    continuation: Continuation<T>,
    context: CoroutineContext
) : ResumableContinuation<T>(
    continuation,
    if (context.get(UndispatchedMarker) == null) context.plus(UndispatchedMarker) else context
) {
    val threadLocalContext = ThreadLocal<Pair<CoroutineContext, Any?>>()
    @Volatile
    private var threadLocalIsSet = false

    init {
        // Only done when the continuation's interceptor is not a CopyableThreadContextElement.
        val needToCopyCoroutineContext = continuation.context[ContinuationInterceptor] !is CopyableThreadContextElement<*>

        if (needToCopyCoroutineContext) {
            // Sets initial ThreadLocal Value
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadContext(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        if (threadLocalIsSet) {
            val pair = threadLocalContext.get()
            if (pair != null) {
                restoreThreadContext(pair.first, pair.second)
            }
            threadLocalContext.remove()
        }

        val result = stateToResult(state)
        val context = continuation.context
        // Execute in the context.
        val oldValue = updateThreadContext(context, null)
        val newValue =
            if (oldValue !== NO_THREAD_ELEMENTS) {
                attachContextToFrame(continuation, context, oldValue)
            } else {
                null
            }
        try {
            continuation.resumeWith(result)
        } finally {
            if (newValue == null || newValue.canRestoreThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    fun canRestoreThreadContext(): Boolean {
        // Returns false when a pair was saved but this thread's slot is now empty; in either case
        // the slot is cleared.
        val shouldBeReset = threadLocalIsSet && threadLocalContext.get() == null
        threadLocalContext.remove()
        return !shouldBeReset
    }

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        threadLocalContext.set(context to oldValue)
    }
}
