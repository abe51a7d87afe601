/*
 * Bridges callback-style Call2 results into a suspended coroutine: a response resumes it with that
 * response, and a failure makes it throw the throwable.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback2(
    val continuation: CancellableContinuation<Response2<Any>>
) : ResponseCallback2<Any> {
    override fun onResponse(call: Call2<Any>, response: Response2<Any>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call2<Any>, throwable: Throwable) {
        continuation.resumeWith(Result.failure(throwable))
    }
}
