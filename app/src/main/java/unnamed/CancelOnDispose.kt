package unnamed

import android.os.CancellationSignal

/**
 * Cancels [signal] when invoked; the cause is ignored.
 */
internal class CancelOnDispose(val signal: CancellationSignal) : (Throwable?) -> Unit {
    /**
     * Calling cancel again on an already cancelled signal has no effect.
     */
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }

}
