/*
 * Turns a Play Services task completion into the result of a suspended auth call by resuming its
 * continuation with an AuthResult.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class EmailRegistrationCompleteListener<TResult>(
    private val flow: FirebaseAuthWrapper,
    private val continuation: Continuation<AuthResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // The cast is to a nullable type, so a null task result gives a null user inside
            // Success.
            val user = (task.result as AuthTaskResult?)?.user
            flow.releaseResources()

            continuation.resumeWith(
                ResultWrapper.success(AuthResult.Success(user))
            )
        } else {
            logNonFatal(
                flow = flow,
                error = task.exception,
                message = "Create email account flow failed with unknown error.",
                logger =  ErrorType.EmailPasswordRegistrationError
            )

            // Failure is sent as a successful resume carrying AuthResult.Failure, so the waiting
            // coroutine gets it as a value, not a thrown exception.
            continuation.resumeWith(
                ResultWrapper.success(AuthResult.Failure(task.exception))
            )
        }
    }
}
