/*
 * Cancellation handler that resumes its held continuation with Unit, so the waiter continues
 * normally.
 */
package unnamed

import kotlin.coroutines.resume

class ResumeOnCancel(
    continuation: CancellableContinuationImpl<Unit>
) : CancellableContinuationHandler() {
    val continuation: CancellableContinuation<Unit> = continuation

    override fun onCancellation(e: Throwable?) {
        continuation.resume(Unit)
    }
}
