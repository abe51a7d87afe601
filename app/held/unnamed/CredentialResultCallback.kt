/*
 * Bridges a callback-style credential request to a suspended coroutine. The continuation resumes
 * with the response or with the error.
 */
package unnamed

import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation

internal class CredentialResultCallback(
    val continuation: CancellableContinuation<CredentialResponse>
) : ResultCallback5<CredentialResponse, GetCredentialException> {

    override fun onResult(result: CredentialResponse) {
        with(continuation) {
            // The isActive check skips a continuation that was already resumed or cancelled, since
            // resuming one twice throws.
            if (isActive) {
                resumeWith(Result.success(result))
            }
        }
    }

    override fun onError(e: GetCredentialException) {
        with(continuation) {
            if (isActive) {
                resumeWith(Result.failure(e))
            }
        }
    }
}
