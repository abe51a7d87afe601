/*
 * Routes a coroutine exception to the CoroutineErrorHandler in the context if one is present, and
 * otherwise to CoroutineExceptionUtils.handleUncaught.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object CoroutineExceptions {
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        var exception = e
        try {
            val handler: CoroutineErrorHandler? = context[CoroutineErrorHandler.Key]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        }
        catch (t: Throwable) {
            // If the handler throws a different throwable, it is wrapped and the original is
            // attached as suppressed. If the handler rethrows e itself, it passes on unwrapped.
            if (exception !== t) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                ExceptionUtils.addSuppressed(wrapped, exception)
                exception = wrapped
            }
            CoroutineExceptionUtils.handleUncaught(context, exception)
            return
        }

        CoroutineExceptionUtils.handleUncaught(context, exception)
    }
}
