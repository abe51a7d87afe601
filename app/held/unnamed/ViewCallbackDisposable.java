/*
 * Removes a posted callback from the owner's callbackTarget when disposed.
 */
package unnamed;

public final class ViewCallbackDisposable implements Disposable2 {
    public final CallbackHost owner;
    public final Runnable callback;

    public ViewCallbackDisposable(CallbackHost owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        // callbackTarget is read at dispose time, so the target the owner holds then is used, and
        // repeated calls just remove again.
        this.owner.callbackTarget.removeCallbacks(this.callback);
    }
}
