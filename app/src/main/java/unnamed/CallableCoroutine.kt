/*
 * run calls the Callable synchronously and hands its outcome to the continuation. That outcome is
 * either the returned value or any Throwable thrown.
 */
package unnamed

import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CallableCoroutine(
    private val callable: Callable<Any?>,
    private val continuation: CancellableContinuation<Any?>,
) {

    suspend fun run() {
        try {
            val result = callable.call()
            this.continuation.resume(result)
        } catch (exception: Throwable) {
            this.continuation.resumeWithException(exception)
        }
    }
}
