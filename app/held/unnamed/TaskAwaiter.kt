package unnamed

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Obtain a task's result asynchronously. Throws an exception if the task fails
 * or is cancelled.
 */
internal suspend fun <T> Task<T>.await(): T {
    // A completed task returns or throws without suspending.
    if (isComplete) {
        // Failure is checked before cancellation, so a task with an exception rethrows it.
        exception?.let { throw it }
        if (isCanceled) {
            // This is the java.util.concurrent type kotlinx uses for cancellation, so the caller's
            // coroutine is cancelled.
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    } else {
        return suspendCancellableCoroutine { continuation ->
            addOnCompleteListener(DirectExecutor, TaskContinuation(continuation))
        }
    }
}
