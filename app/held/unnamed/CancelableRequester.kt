/*
 * Turns two callback-style requests into suspend calls. Each await method suspends the coroutine
 * and creates a fresh CancellationSignal that is cancelled if the coroutine is cancelled. It wraps
 * the continuation in a callback and passes both to the matching abstract method, along with a
 * DirectExecutor. The coroutine stays suspended until that callback resumes the continuation, so
 * startQuery and performAction implementations must eventually complete the callback, or the
 * caller waits until it is cancelled.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.os.CancellationSignal
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

internal interface CancelableRequester {
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun awaitCancellable(request: ClearStateRequest) {
        suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // Forwards coroutine cancellation to the in-flight request through the signal.
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
            }
            val callback = ResultCallback(continuation)
            startQuery(request, cancellationSignal, DirectExecutor(), callback)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    suspend fun awaitAction(activity: Activity, request: GetCredentialRequest): Any? {
        return suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
            }
            val callback = CredentialResultCallback(continuation)
            performAction(activity, request, cancellationSignal, DirectExecutor(), callback)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun startQuery(
        request: ClearStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: DirectExecutor,
        callback: ResultCallback
    )

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun performAction(
        activity: Activity,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: DirectExecutor,
        callback: CredentialResultCallback
    )
}
