/*
 * Bridges a clear-credential callback to a suspended coroutine: an error resumes it with that
 * exception as a failure, and a result resumes it with Unit.
 */
package unnamed

import androidx.credentials.exceptions.ClearCredentialException
import kotlin.Result
import kotlin.Unit

internal class ResultCallback(
    continuation: CancellableContinuationImpl<Unit>
) : ResultCallback5<Void?, ClearCredentialException> {
    private val continuation: CancellableContinuation<Unit> = continuation

    override fun onError(e: ClearCredentialException) {
        // The isActive check skips resuming a continuation that is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onResult(ignoredValue: Void?) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
