/*
 * The handler is invoked with the finishing throwable. It merges that throwable into the cause
 * given at construction, then stores the merged cause on the owner under the owner's state lock.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Records the shutdown cause on the owner and moves it to [ShutdownableRunner.State.ShutDown].
 */
class ShutdownCompletionHandler(
    private val owner: ShutdownableRunner,
    private val causeException: Throwable?,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        return run {
            val cause = causeException
            val finishException = throwable

            // Both writes below happen as one step under stateLock.
            synchronized(owner.stateLock) {
                // The causing exception, with a non-cancellation finishing exception attached as suppressed
                val fullException =
                    if (cause != null) {
                        if (finishException == null) {
                            cause
                        } else {
                            cause.apply {
                                // A CancellationException finish is dropped. Any other finish is
                                // attached as suppressed to the same cause object, which is then
                                // returned.
                                if (finishException !is CancellationException) {
                                    ExceptionUtils.addSuppressed(this, finishException)
                                }
                            }
                        }
                    } else {
                        // Without a construction-time cause, closeCause becomes null even if a
                        // finishing exception arrives.
                        null
                    }

                owner.closeCause = fullException
                owner.state.value = ShutdownableRunner.State.ShutDown
            }
        }
    }
}
