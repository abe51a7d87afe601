/*
 * Turns the end of a callback-based sign-in task into a resumed suspension. Success maps to a
 * Success carrying an optional TrueId, and failure maps to a logged Failure carrying the task's
 * exception. Either way the continuation is resumed once.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

/**
 * Listens to completion of a credential sign-in task and resumes the [Continuation] provided at
 * creation time with the result.
 */
class CredentialLoginListener<TResult>(
    private val repository: FirebaseAuthWrapper,
    private val continuation: Continuation<FirebaseAuthWrapper.UserResult>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // Resources are released only in this branch; the failure path does not call
            // releaseResources.
            repository.releaseResources()
            // The task's result must be a CredentialSignInResult, or the cast throws before the
            // continuation is resumed.
            val credential = task.result as CredentialSignInResult
            val userInfo = credential.user
            // A missing user, account or mid gives Success with a null id, not a Failure.
            continuation.resumeWith(
                Result.success(FirebaseAuthWrapper.UserResult.Success(userInfo?.account?.mid?.let { TrueId(it) }))
            )
        } else {
            val exception = task.exception
            repository.logNonFatal(
                message = "Credential sign in flow failed with unknown error.",
                analyticsEvent = AuthAnalyticsEvent.CredentialLoginError,
                throwable = exception
            )
            // A failure is still resumed with Result.success, so the suspended caller gets a
            // Failure value instead of a thrown exception. That exception may be null.
            continuation.resumeWith(Result.success(FirebaseAuthWrapper.UserResult.Failure(exception)))
        }
    }
}
