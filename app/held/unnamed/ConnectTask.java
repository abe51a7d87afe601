/*
 * Under the lock object manager.f, a() records completionSource in manager.e, attaches an x2i
 * listener to its task, increments the manager.k counter and passes the wrapped task to f6i.b.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends w1i {
    public final w1i task;
    public final TaskCompletionSource completionSource;
    public final f6i manager;

    public ConnectTask(f6i manager, TaskCompletionSource taskCompletionSource, TaskCompletionSource completionSource, w1i task) {
        // The superclass receives taskCompletionSource, a separate parameter from the
        // completionSource kept in this class.
        super(taskCompletionSource);
        this.manager = manager;
        this.completionSource = completionSource;
        this.task = task;
    }

    @Override
    public final void a() {
        synchronized (this.manager.f) {
            f6i manager = this.manager;
            final TaskCompletionSource taskCompletionSource = this.completionSource;
            manager.e.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new x2i(manager, taskCompletionSource));
            // Logs only when the counter was already above zero; f6i.b still runs either way.
            if (this.manager.k.getAndIncrement() > 0) {
                this.manager.b.c("Already connected to the service.");
            }
            f6i.b(this.manager, this.task);
        }
    }
}
