/*
 * Resumes a suspended reset-password call when its task finishes. Success releases resources and
 * gives EmailResult.Success. Failure logs a non-fatal error and gives EmailResult.Failure.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Result
import kotlin.coroutines.Continuation
import unnamed.FirebaseAuthenticationWrapper.EmailResult

internal class ResetPasswordCompleteListener<TResult>(val flow: FirebaseAuthWrapper, val continuation: Continuation<EmailResult>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            flow.releaseResources()
            continuation.resumeWith(Result.success(EmailResult.Success))
        } else {
            val exception = task.exception
            flow.logNonFatal(exception, "Reset password email flow failed with unknown error.", AuthAnalyticsEvent.ResetPasswordError)
            // Failure still arrives as a successful Result, so the caller gets no thrown
            // exception. A null task exception is replaced by a generic one.
            continuation.resumeWith(Result.success(EmailResult.Failure(exception ?: Exception("Reset password email failed"))))
        }
    }
}
