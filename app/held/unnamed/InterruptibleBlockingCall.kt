/*
 * Runs a blocking block on the calling thread so that the scope's job can interrupt it. A handler
 * on the job shares InterruptibleThreadState with the loop, which lets states 0, 2 and 3 through
 * before the block runs. The block's interrupt state is cleared afterwards, and an
 * InterruptedException surfaces as a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class InterruptibleBlockingCall(
    private val scope: CoroutineScope,
    private val block: () -> Any?,
) {
    suspend fun run() = try {
        val job = scope.coroutineContext.job
        val threadState = InterruptibleThreadState(job)

        // Interrupt the blocked thread once the parent job starts cancelling
        threadState.cancelHandle = if (job is BaseJob) {
            job.invokeOnCompletionInternal(true, true, threadState)
        } else {
            job.invokeOnCompletion(true, true, CompletionHandlerAdapter(threadState))
        }

        while (true) {
            val state = InterruptibleThreadState.stateUpdater.get(threadState)
            if (state != 0) {
                if (state != 2 && state != 3) {
                    // Always throws
                    InterruptibleThreadState.invalidState(state)
                }
            } else if (!InterruptibleThreadState.stateUpdater.compareAndSet(threadState, state, 0)) {
                continue
            }
            break
        }

        try {
            block()
        } finally {
            threadState.clearInterrupt()
        }
    } catch (
        e: InterruptedException,
    ) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}
