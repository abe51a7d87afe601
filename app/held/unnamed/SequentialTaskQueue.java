/*
 * Runs submitted work one job at a time on an executor by chaining each job onto the previous
 * job's completion. Each enqueue continues from lastTask and then replaces lastTask with a
 * follow-on continuation, under a lock so concurrent callers cannot chain onto the same
 * predecessor. lastTask starts as an already completed task, so the first job starts as soon as
 * the executor runs it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SequentialTaskQueue {
    public final Executor executor;
    public final Object lock = new Object();
    public Task<Void> lastTask = Tasks.forResult(null);

    public SequentialTaskQueue(Executor executor) {
        this.executor = executor;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Sets the ThreadLocal flag on whichever thread runs this first job on the
                // executor.
                isExecutorThread.set(true);
            }
        });
    }

    public final ThreadLocal<Boolean> isExecutorThread = new ThreadLocal<>();

    public final <T> Task<T> enqueue(Callable<T> taskSupplier) {
        Task<T> result;
        synchronized (this.lock) {
            result = this.lastTask.continueWith(this.executor, new CallableContinuation(taskSupplier));
            TaskResultContinuation buildTask = new TaskResultContinuation(0);

            this.lastTask = (Task<Void>) result.continueWith(this.executor, buildTask);
            return result;
        }
    }

    public final <T> Task<T> enqueueTask(Callable<Task<T>> taskSupplier) {
        Task<T> result;
        synchronized (this.lock) {
            // continueWithTask makes the result complete only when the supplier's returned task
            // completes, so the next job also waits for that inner task.
            result = this.lastTask.continueWithTask(this.executor, new CallableContinuation(taskSupplier));
            TaskResultContinuation buildTask = new TaskResultContinuation(0);

            this.lastTask = (Task<Void>) result.continueWith(this.executor, buildTask);
        }
        return (Task<T>) result;
    }
}
