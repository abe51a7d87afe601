package unnamed

import kotlin.coroutines.CoroutineContext

// Coroutine that hands its final state back to the wrapped continuation.
open class ResumableContinuation<T>(
    @JvmField val continuation: Continuation2<T>,
    context: CoroutineContext,
) : JobSupport<T>(context, true, true),
    CoroutineFrame {

  /**
   * Only a wrapped continuation that is itself a CoroutineFrame is reported as the caller frame;
   * otherwise null.
   */
  final override val callerFrame: CoroutineFrame?
    get() {
      val c = continuation
      return c as? CoroutineFrame
    }

  final override fun isScopedCoroutine(): Boolean = true

  /**
   * Resumes the wrapped continuation directly, without going through its interceptor.
   */
  override fun afterResume(state: Any?) {
    continuation.resumeWith(ResultUtils.recoverResult(state))
  }

  /** Resumes the intercepted [continuation] with the completion state. */
  override fun afterCompletion(state: Any?) {
    // Unlike afterResume, completion goes through the interceptor.
    DataStoreFactory.resumeCancellableWith(
        ContinuationInterceptors.intercepted(continuation),
        ResultUtils.recoverResult(state),
        null,
    )
  }
}
