/*
 * Disposable built on an AtomicReference whose value is the resource, with null meaning disposed.
 * getAndSet hands the old value to exactly one caller, so concurrent dispose calls run it as a
 * Runnable at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public AtomicDisposable(T resource) {
        super(resource);
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T decoratedOnConnect = getAndSet(null);
            if (decoratedOnConnect != null) {
                ((Runnable) decoratedOnConnect).run();
            }
        }
    }
}
