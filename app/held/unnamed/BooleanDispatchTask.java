/*
 * Runs one deferred boolean update on a held state holder: when run, it passes the captured value
 * to the target's update, always with true as the second argument.
 */
package unnamed;

public final class BooleanDispatchTask implements Runnable {
    public final Boolean value;
    public final BooleanStateHolder target;

    public BooleanDispatchTask(BooleanStateHolder target, Boolean value) {
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.update(this.value, true);
    }
}
