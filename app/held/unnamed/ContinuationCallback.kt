/*
 * Adapts an OkHttp callback to a cancellable continuation: a response resumes it with success, and
 * a failure resumes it with an exception chosen by type, where a stream adapter error yields its
 * cause and a socket timeout goes, with requestData, to one of two functions whose result is used.
 */
package unnamed

import io.ktor.client.engine.okhttp.StreamAdapterIOException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.text.contains
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ContinuationCallback(
    val requestData: HttpCallContext,
    continuation: CancellableContinuationImpl2<Response>
) : Callback {
    val continuation: CancellableContinuation2<Response> = continuation

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isCancelled) return

        val cause = e.cause
        Result.failure<Response>(
            when {
                // A stream adapter error with a null cause reaches else and is passed on
                // unchanged.
                e is StreamAdapterIOException && cause != null -> cause
                // A message containing "connect" in any case takes this branch; a null message
                // fails the == true check and takes the next one.
                e is SocketTimeoutException && e.message?.contains(
                    other = "connect",
                    ignoreCase = true
                ) == true -> io.ktor.client.plugins.o.a(requestData, e)
                e is SocketTimeoutException -> io.ktor.client.plugins.o.b(requestData, e)
                else -> e
            }
        ).let { value ->
            continuation.resumeWith(value)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) return
        continuation.resumeWith(Result.success(response))
    }
}
