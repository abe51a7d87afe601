/*
 * Bridges a Play Services sign-in Task to a suspended coroutine. onComplete resumes the stored
 * continuation with a VerificationResult: Success carries the email-verified flag and the optional
 * user id, and Failure carries the task's exception after it has been logged.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

class EmailSignInCompleteListener<TResult>(
    val authRepository: FirebaseAuthWrapper,
    resultCallback: SignInTask
) : OnCompleteListener<TResult> {

    /**
     * The SignInTask argument is exposed as a Continuation, and a continuation may only be resumed
     * once, so nothing else should resume it.
     */
    val resultCallback: Continuation<FirebaseAuthWrapper.VerificationResult> = resultCallback

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // A null result or a null user yields false rather than throwing.
            val isVerified = (task.result as SignInResult?)?.user?.let { it.info.isEmailVerified } ?: false
            authRepository.releaseResources()
            // The user id is null when the result or the user is missing.
            val uid = (task.result as SignInResult?)?.user?.let { it.info.uid }?.let { UserId(it) }
            resultCallback.resumeWith(
                Result.success(
                    FirebaseAuthWrapper.VerificationResult.Success(
                        isVerified, uid
                    )
                )
            )
        } else {
            val exception = task.exception
            authRepository.logNonFatal(
                exception,
                "Email sign in flow failed with unknown error.",
                AnalyticsEvent.EmailPasswordLoginError,
            )
            // Failures also resume with Result.success, so the awaiting caller receives a Failure
            // value instead of a thrown exception.
            resultCallback.resumeWith(Result.success(FirebaseAuthWrapper.VerificationResult.Failure(exception)))
        }
    }
}
