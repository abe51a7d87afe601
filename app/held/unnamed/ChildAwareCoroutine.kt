/*
 * Continuation that treats a ChildCancelledException from a child as handled and passes any other
 * cause to handleCancellation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildAwareCoroutine<T>(
    delegate: Continuation2<T>,
    context: CoroutineContext
) : ResumableContinuation<T>(delegate, context) {
    override fun handleChildCancellation(cause: Throwable): Boolean =
        if (cause is ChildCancelledException)
            true
        else
            handleCancellation(cause)
}
