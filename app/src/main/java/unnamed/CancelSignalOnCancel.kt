/*
 * Cancels the held CancellationSignal when invoked, whatever throwable or null it receives.
 */
package unnamed

import android.os.CancellationSignal

internal class CancelSignalOnCancel(
    private val cancel: CancellationSignal,
) : LambdaImpl(1), (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        cancel.cancel()
    }

}
