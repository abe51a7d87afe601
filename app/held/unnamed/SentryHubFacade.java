/*
 * Stateless singleton HubApi that forwards every call to the hub that HubAccess.getCurrentHub()
 * returns at the moment of the call. Because the hub is looked up on each call, a facade call
 * always reaches whichever hub is current then, not one fixed when INSTANCE was created. Return
 * values and exceptions come straight from that hub.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SentryHubFacade implements HubApi {
    public static final SentryHubFacade INSTANCE = new SentryHubFacade();

    @Override
    public final boolean wasLastRunCrashed() {
        return HubAccess.getCurrentHub().wasLastRunCrashed();
    }

    @Override
    public final void resetScope(boolean clear) {
        // The clear argument is not looked at; the call goes to HubAccess.close(), not to the
        // current hub.
        HubAccess.close();
    }

    @Override
    public final io.sentry.transport.p getTransport() {
        return HubAccess.getCurrentHub().getTransport();
    }

    @Override
    public final void setFlushTimeout(long timeoutMillis) {
        HubAccess.getCurrentHub().setFlushTimeout(timeoutMillis);
    }

    @Override
    public final SpanHandle getScopeRef() {
        return HubAccess.getCurrentHub().getScopeRef();
    }

    @Override
    public final void addBreadcrumb(@NotNull io.sentry.a breadcrumb) {
        // A fresh, empty hint is made on each call and routed through addBreadcrumbWithHint.
        EventHint hint = new EventHint();
        this.addBreadcrumbWithHint(breadcrumb, hint);
    }

    @Override
    public final void flush() {
        HubAccess.getCurrentHub().flush();
    }

    @Override
    public final boolean isEnabled() {
        return HubAccess.getCurrentHub().isEnabled();
    }

    @Override
    public final void addBreadcrumbWithHint(@NotNull io.sentry.a breadcrumb, EventHint hint) {
        HubAccess.getCurrentHub().addBreadcrumbWithHint(breadcrumb, hint);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.r captureEnvelope(@NotNull EnvelopeData envelope, EventHint hint) {
        return HubAccess.getCurrentHub().captureEnvelope(envelope, hint);
    }

    @Override
    public final void close() {
        HubAccess.getCurrentHub().close();
    }

    @Override
    @NotNull
    public final io.sentry.u getOptions() {
        return HubAccess.getCurrentHub().getOptions();
    }

    @Override
    public final void configureScope(@NotNull ScopeConfigurator callback) {
        HubAccess.getCurrentHub().configureScope(callback);
    }

    @Override
    @NotNull
    public final SpanHandle startTransaction(@NotNull TransactionSpec transactionContext, @NotNull TransactionOptions samplingContext) {
        return HubAccess.getCurrentHub().startTransaction(transactionContext, samplingContext);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.r captureEvent(@NotNull io.sentry.q event, EventHint hint) {
        return HubAccess.getCurrentHub().captureEvent(event, hint);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.r captureCheckIn(@NotNull io.sentry.protocol.y checkIn, io.sentry.b0 monitorConfig, EventHint hint, io.sentry.i scopes) {
        return HubAccess.getCurrentHub().captureCheckIn(checkIn, monitorConfig, hint, scopes);
    }

    @Override
    @NotNull
    public final HubApi clone() {
        // Returns the current hub's clone rather than a facade, so the clone does not follow later
        // hub changes.
        return HubAccess.getCurrentHub().clone();
    }
}
