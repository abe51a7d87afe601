package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** A task's end split in two (written from FirebaseRemoteConfigSource's calls): success, or failure with its exception. */
class TaskCompletionListener<T>(
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception?) -> Unit,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) onSuccess() else onFailure(task.exception)
    }
}
