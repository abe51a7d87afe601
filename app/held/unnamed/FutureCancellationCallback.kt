package unnamed

import java.util.concurrent.CancellationException

/** Completes the [JobBackedFuture] when the Job finishes. */
internal class FutureCancellationCallback(
    private val completer: JobBackedFuture<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(failure: Throwable?) {
        if (failure == null) {
            // Job completed successfully -> the future must already be done
            require(completer.future.isDone)
        } else if (failure is CancellationException) {
            // Coroutine cancelled -> cancel the future
            completer.future.cancel(true)
        } else {
            // The failure's cause, if any, is what reaches the future; a failure with no cause is
            // set itself.
            completer.future.setException(failure.cause ?: failure)
        }
    }
}
