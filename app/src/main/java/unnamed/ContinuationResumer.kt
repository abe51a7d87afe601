/*
 * Runnable that resumes the continuation with Unit via resumeUndispatched, so it continues on the
 * running thread without redispatch.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

class ContinuationResumer(
    val payload: CoroutineDispatcher,
    val continuation: CancellableContinuation<Unit>,
) : Runnable {
    override fun run() {
        with(continuation) { payload.resumeUndispatched(Unit) }
    }
}
