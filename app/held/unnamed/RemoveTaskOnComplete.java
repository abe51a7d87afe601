/*
 * Completion listener that removes its TaskCompletionSource from the manager's pendingTasks once
 * the task finishes. It holds the manager's lock, so removal does not interleave with other code
 * that uses that collection under the same lock. It does not inspect the task's outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveTaskOnComplete implements OnCompleteListener {
    public final ServiceTaskManager manager;
    public final TaskCompletionSource taskSource;

    public RemoveTaskOnComplete(ServiceTaskManager serviceTaskManager, TaskCompletionSource taskCompletionSource) {
        this.manager = serviceTaskManager;
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        synchronized (this.manager.lock) {
            this.manager.pendingTasks.remove(this.taskSource);
        }
    }
}
