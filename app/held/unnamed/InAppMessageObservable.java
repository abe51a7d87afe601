/*
 * Source that, on each subscription, creates an Emitter, hands it to the observer and then lets
 * the in-app message stream manager emit into it. A Throwable from the manager call goes to the
 * emitter's onError once throwIfFatal has returned. The Emitter stores its current disposable in
 * the AtomicReference it extends, and the DISPOSED marker there means it has ended.
 */
package unnamed;

import com.wonderpush.sdk.inappmessaging.internal.InAppMessageStreamManager;

import java.util.concurrent.atomic.AtomicReference;

public final class InAppMessageObservable<T> extends AsyncSource<T> {
    public final SubscribeHandler<T> handler;

    public InAppMessageObservable(StreamSubscribeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void subscribeInternal(SourceObserver<? super T> observer) {
        Emitter emitter = new Emitter<>(observer);
        // onSubscribe comes before the manager starts, so the observer holds the emitter, and can
        // dispose it, before any event arrives.
        observer.onSubscribe(emitter);
        try {
            InAppMessageStreamManager.e((InAppMessageStreamManager) ((StreamSubscribeHandler) this.handler).manager, emitter);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            emitter.onError(th);
        }
    }

    public static final class Emitter<T> extends AtomicReference<DisposableHandle> implements SourceEmitter<T>, DisposableHandle {
        private static final long serialVersionUID = -2467358622224974244L;
        public final SourceObserver<? super T> downstream;

        public Emitter(SourceObserver<? super T> observer) {
            this.downstream = observer;
        }

        public final void onError(Throwable th) {
            // A null error is replaced with a NullPointerException, so downstream is always given
            // a non-null error.
            Throwable error = th == null
                    ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
                    : th;
            DisposableHandle current = (DisposableHandle) get();
            DisposableState disposed = DisposableState.DISPOSED;
            if (current != disposed) {
                // Only the caller whose getAndSet swaps in DISPOSED delivers the error, so
                // concurrent onError or dispose calls cannot deliver it twice.
                DisposableHandle previous = (DisposableHandle) getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        this.downstream.onError(error);
                    } finally {
                        // The previous disposable may be null. It is disposed in the finally
                        // block, so it is released even if downstream.onError throws.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                    return;
                }
            }
            // An error that arrives after the emitter has ended is reported globally and not
            // passed downstream.
            GlobalErrorHandler.report(th);
        }

        @Override
        public final void dispose() {
            DisposableState.dispose(this);
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", new Object[]{Emitter.class.getSimpleName(), super.toString()});
        }
    }
}
