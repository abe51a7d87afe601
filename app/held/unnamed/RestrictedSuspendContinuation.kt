/*
 * Base for continuations of restricted suspend functions: construction fails unless completion is
 * null or its context is EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedSuspendContinuation(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {
  init {
    require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
  }

  /**
   * The context is EmptyCoroutineContext, and final keeps subclasses from changing that.
   */
  final override val context: CoroutineContext
    get() = EmptyCoroutineContext
}
