/*
 * Forwards every transport call to whatever delegate() returns; subclasses can override close and
 * terminate, while the other forwarding methods are final.
 */
package unnamed;

public abstract class ForwardingDelegate implements ConnectionTransport {
    /**
     * Every forwarding method calls this again, so the object returned at that moment receives the
     * call.
     */
    public abstract ConnectionTransport delegate();

    @Override
    public void close(TransportStatus status) {
        delegate().close(status);
    }

    @Override
    public void terminate(TransportStatus reason) {
        delegate().terminate(reason);
    }

    @Override
    public final Runnable start(ManagedTransport.Listener listener) {
        return delegate().start(listener);
    }

    @Override
    public final void updateState(TransportState.Update.Kind newState) {
        delegate().updateState(newState);
    }

    @Override
    public final LogId getLogId() {
        return delegate().getLogId();
    }

    @Override
    public final String toString() {
        // The debug text shows only the delegate, under the key "delegate".
        DebugStrings.Helper helper = DebugStrings.helper(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
