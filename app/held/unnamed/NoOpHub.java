/*
 * IHub that accepts every call and does nothing. Capture methods return io.sentry.protocol.r.b,
 * startTransaction returns NoOpSpan.INSTANCE, and the rate limiter and span are null. Breadcrumb,
 * session, scope, ANR and flush calls are ignored. clone returns the shared INSTANCE instead of a
 * copy.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoOpHub implements IHub {

  public static final NoOpHub INSTANCE = new NoOpHub();

  /**
   * Created from io.sentry.u.empty() in the constructor and returned by getOptions.
   */
  public final @NotNull io.sentry.u scope;

  public NoOpHub() {
    this.scope = io.sentry.u.empty();
  }

  @Override
  public void addBreadcrumb(final @NotNull io.sentry.a breadcrumb) {}

  @Override
  public @NotNull io.sentry.protocol.r captureCheckIn(
      final @NotNull io.sentry.protocol.y checkIn, final io.sentry.b0 scope,
      final Hint hint, final io.sentry.i context) {
    return io.sentry.protocol.r.b;
  }

  @Override
  public @NotNull Span startTransaction(
      final @NotNull TransactionContext transactionContext,
      final @NotNull TransactionOptions transactionOptions) {
    return NoOpSpan.INSTANCE;
  }

  @Override
  public void setAnrEnabled(boolean enabled) {

  }

  @Override
  public boolean isSessionActive() {
    // Reports an active session even though startSession and endSession do nothing and isEnabled
    // returns false.
    return true;
  }

  @Override
  public io.sentry.transport.p getRateLimiter() {
    return null;
  }

  @Override
  public Span getSpan() {
    return null;
  }

  @Override
  public @NotNull io.sentry.protocol.r captureEnvelope(@NotNull io.sentry.q envelope, final Hint hint) {
    return io.sentry.protocol.r.b;
  }

  @Override
  public @NotNull io.sentry.protocol.r captureEvent(
      final @NotNull Event event,
      final Hint hint) {
    return io.sentry.protocol.r.b;
  }

  @Override
  public void addBreadcrumb(final @NotNull io.sentry.a breadcrumb, final Hint hint) {}

  @Override
  public void startSession() {}

  @Override
  public void endSession() {}

  @Override
  public void configureScope(final @NotNull ScopeCallback callback) {}

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void flush(final long timeoutMillis) {}

  @Override
  public @NotNull IHub clone() {
    // Returns the shared INSTANCE, not this, so a hub built with the public constructor clones to
    // a different object.
    return INSTANCE;
  }

  @Override
  public @NotNull io.sentry.u getOptions() {
    return scope;
  }
}
