/*
 * Hands a task and its callback to the owner's executor. The handoff happens only when this
 * runnable itself runs, not when it is built.
 */
package unnamed;

public final class ExecutorDispatchTask implements Runnable {
    public final TaskRunner.Callback callback;
    public final ExecutorHolder owner;
    public final Runnable task;

    public ExecutorDispatchTask(ExecutorHolder owner, Runnable task, TaskRunner.CallbackImpl callback) {
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 1 is passed to CallbackRunnable together with the task and the callback.
        CallbackRunnable callbackRunnable = new CallbackRunnable(1, this.task, this.callback);
        // The owner's executor field is read when run() is called, so whatever executor the owner
        // holds at that moment is used.
        this.owner.executor.execute(callbackRunnable);
    }
}
