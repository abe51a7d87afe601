/*
 * Compare-and-set that keeps retrying until it succeeds or the reference holds something other
 * than expect, compared by identity.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceHelper {
    public static boolean compareAndSet(AtomicReference atomicReference, StateMarker expect, Object update) {
        while (!atomicReference.compareAndSet(expect, update)) {
            if (atomicReference.get() != expect) {
                return false;
            }
        }
        return true;
    }
}
