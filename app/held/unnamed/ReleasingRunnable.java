/*
 * Runs a task and then releases the TaskQueue releaser, whether the task finishes or throws.
 */
package unnamed;

public final class ReleasingRunnable implements Runnable {
    public final TaskQueue.Releaser releaser;
    public final Runnable task;

    public ReleasingRunnable(TaskQueue.Releaser releaser, Runnable task) {
        this.releaser = releaser;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.task;
        TaskQueue.Releaser releaser = this.releaser;
        // getClass() throws NullPointerException at this point if releaser is null, before the
        // task has run.
        releaser.getClass();
        try {
            runnable.run();
        } finally {
            // Because release() sits in finally, the releaser is freed even when run() throws, and
            // the exception then carries on to the caller.
            releaser.release();
        }
    }
}
