/*
 * Invokable hook that cancels a handle when given a non-null throwable, keeping only its message.
 */
package unnamed

import java.util.concurrent.CancellationException

class ContinuationCanceller(
    continuation: DeferredHandle,
) : (Throwable?) -> Unit {

    @JvmField
    val continuation: CancellableHandle = continuation

    override fun invoke(e: Throwable?) {
        // A null argument leaves the handle untouched.
        if (e != null) {
            val exception = CancellationException(e.message)
            continuation.cancel(exception)
        }
    }
}
