/*
 * Bridges an OkHttp callback to a cancellable coroutine. A response resumes it normally and an I/O
 * failure resumes it with the exception. Invoking it as a cancellation handler cancels the call
 * and swallows any error that cancel throws.
 */
package unnamed

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

@Suppress("Unused")
class CallContinuation(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) = try {
        call.cancel()
    } catch (e: Throwable) {
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures of a call that has been cancelled are ignored and leave the continuation
        // untouched.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
