/*
 * Holds an owner and a TaskCompletionSource made when the holder is built, so each holder has its
 * own task source for the whole of its life.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder {
    public final TaskOwner owner;

    public final TaskCompletionSource getTaskSource() {
        return this.taskSource;
    }

    public final TaskCompletionSource taskSource = new TaskCompletionSource<>();

    public TaskHolder(TaskOwner owner) {
        this.owner = owner;
    }

    public final TaskOwner getOwner() {
        return this.owner;
    }
}
