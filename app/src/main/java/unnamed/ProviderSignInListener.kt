/*
 * Completes a suspended sign-in by mapping a Task result onto Success or Failure and resuming the
 * continuation with it.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the outcome of a provider sign-in task, logging the failure case.
 */
internal class ProviderSignInListener<TResult>(
    private val auth: FirebaseAuthWrapper,
    private val continuation: Continuation<FirebaseAuthenticationWrapper.UpdateResult>,
    private val providerId: String,
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // Resources are released only on success; the failure branch leaves them alone.
            auth.releaseResources()
            continuation.resume(FirebaseAuthenticationWrapper.UpdateResult.Success)
        } else {
            // A cancelled task is not successful yet has a null exception, and that null reaches
            // both the log and the Failure result.
            val exception = task.exception
            auth.logNonFatal(
                exception,
                "Sign in with $providerId provider flow failed with unknown error.",
                AuthAnalyticsEvent.SignInWithProvider,
            )
            continuation.resume(FirebaseAuthenticationWrapper.UpdateResult.Failure(exception))
        }
    }
}
