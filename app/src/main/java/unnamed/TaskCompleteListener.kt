/*
 * Turns the completion of a Play services Task into the result of a suspended coroutine: on finish
 * it releases the controller's resources and resumes the continuation with Success, or with
 * Failure carrying the task's exception.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskCompleteListener<TResult>(
    private val controller: FirebaseAuthWrapper,
    private val continuation: Continuation<FirebaseAuthenticationWrapper.VerifyResult>,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // Resources are released on both outcomes, before the continuation is resumed.
            controller.releaseResources()
            continuation.resume(FirebaseAuthenticationWrapper.VerifyResult.Success)
        } else {
            controller.releaseResources()
            // For an unsuccessful task the exception can be null, for example after cancellation,
            // so Failure may carry null.
            continuation.resume(
                FirebaseAuthenticationWrapper.VerifyResult.Failure(task.exception),
            )
        }
    }
}
