/*
 * Listener that marks the tracked state inactive on both failure and disconnect, ignoring the int
 * argument in each case.
 */
package unnamed;

public final class DisconnectAwareCallback extends ConnectionMonitor.Listener {
    public final ConnectionTracker.State callback;

    public DisconnectAwareCallback(ConnectionTracker.State state) {
        this.callback = state;
    }

    @Override // unnamed.ConnectionMonitor.Listener
    public final void onFailed(int i) {
        this.callback.setActive(false);
    }

    @Override // unnamed.ConnectionMonitor.Listener
    public final void onDisconnected(int i) {
        this.callback.setActive(false);
    }
}
