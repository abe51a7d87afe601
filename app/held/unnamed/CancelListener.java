/*
 * Cancellation callback that holds one transition object and calls cancel() on it when the
 * cancellation handle fires onCancel.
 */
package unnamed;

public final class CancelListener implements CancellationHandle.OnCancelListener {
    public final androidx.transition.i transition;

    public CancelListener(androidx.transition.i transition) {
        this.transition = transition;
    }

    @Override // unnamed.CancellationHandle.OnCancelListener
    public final void onCancel() {
        this.transition.cancel();
    }
}
