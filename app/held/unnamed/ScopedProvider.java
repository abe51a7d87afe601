/*
 * Caches the first result of a delegate provider so that each later get() returns that same
 * object. The fast path reads the volatile instance without locking. The first call instead takes
 * the lock, checks again, asks the delegate once and then drops the delegate reference.
 */
package unnamed;

import org.koin.core.instance.FactoryInstanceFactory;

public final class ScopedProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static InstanceProvider wrap(FactoryInstanceFactory delegatingProvider) {
        // A provider that is already a ScopedProvider is returned as is, so caching is never
        // wrapped twice.
        if ((Object) delegatingProvider instanceof ScopedProvider) {
            return delegatingProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        Object obj = UNINITIALIZED;
        scopedProvider.instance = obj;
        scopedProvider.delegate = delegatingProvider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object objA = this.instance;
        Object obj = UNINITIALIZED;
        if (objA != obj) {
            return objA;
        }
        synchronized (this) {
            objA = this.instance;
            if (objA == obj) {
                objA = this.delegate.get();
                Object obj2 = this.instance;
                // If delegate.get() re-entered this provider on the same thread, instance may
                // already be set. The same object is accepted, and a different one throws.
                if (obj2 == obj || obj2 == objA) {
                    this.instance = objA;
                    // Clearing the delegate after caching releases it; later calls never reach it,
                    // because instance is no longer UNINITIALIZED.
                    this.delegate = null;
                } else {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + objA + ". This is likely due to a circular dependency.");
                }
            }
        }
        return objA;
    }
}
