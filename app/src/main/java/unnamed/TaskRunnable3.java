/*
 * Runs subclass work through execute and routes any Exception it throws into a
 * TaskCompletionSource as a failure, when one was supplied.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable3 implements Runnable {
    private final TaskCompletionSource completionSource;

    public TaskRunnable3() {
        // With no source, exceptions from execute are caught by run and silently dropped.
        this.completionSource = null;
    }

    public void failTask(Exception th) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            taskCompletionSource.trySetException(th);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            failTask(e);
        }
    }

    public TaskRunnable3(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
