/*
 * Ties a scheduled future to a cancellation: a non-null cause cancels the future, a null cause
 * does nothing.
 */
package unnamed

import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class FutureCanceller(
    scheduledFuture: ScheduledFuture<*>,
) : DisposableHandle {
    val future: Future<*> = scheduledFuture

    override fun onCancellation(cause: Throwable?) {
        if (cause != null) {
            // Passing false lets an already running task finish without interruption.
            future.cancel(false)
        }
    }
    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
