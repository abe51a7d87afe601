/*
 * Coroutine job with no result that passes every exception to the shared coroutine exception
 * handler and always reports it as handled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public open class ExceptionHandlingJob(
  parentContext: CoroutineContext,
  initParentJob: Boolean,
  active: Boolean,
) : AbstractJobCoroutine<Unit>(parentContext, initParentJob, active) {
  final override fun handleException(exception: Throwable): Boolean {
    CoroutineExceptions.handleCoroutineException(context, exception);
    return true;
  }
}
