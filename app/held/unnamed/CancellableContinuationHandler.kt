/*
 * Ignores the cause, even null: each call cancels the signal first, then cancels the work with a
 * null cause.
 */
package unnamed

import android.os.CancellationSignal

/** Completion handler: cancels [cancellationSignal], then cancels [continuation]. */
class CancellableContinuationHandler(
    val cancellationSignal: CancellationSignal,
    val continuation: CancellableWork,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        continuation.cancel(null)
    }
}
