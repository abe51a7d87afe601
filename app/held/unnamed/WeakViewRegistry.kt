/*
 * Keeps a dirty flag, a disposal callback and a lock beside a vector of weakly referenced view
 * observers.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakViewRegistry(
    val lifecycleOwner: ImeSessionFactory,
    onDispose: ObserverCallback
) {

    var isDirty = false

    val onDispose: () -> Unit = onDispose

    val lock = Any()
    /**
     * Starts with 16 null slots; the weak references let listed observers be garbage collected.
     */
    val listeners = MutableVector<WeakReference<ViewObserver>>(
        arrayOfNulls<WeakReference<ViewObserver>>(16)
    )

}
