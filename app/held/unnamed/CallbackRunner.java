/*
 * Runnable that casts its ReportCallback target to UiEvent.Event and calls dispatch; it does not
 * keep the two long constructor arguments.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final UiEvent.ReportCallback target;

    public CallbackRunner(UiEvent.ReportCallback target, long value, long previous) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((UiEvent.Event) this.target).dispatch();
    }
}
