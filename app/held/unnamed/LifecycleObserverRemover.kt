package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Quita el observador del lifecycle cuando se invoca.
 */
class LifecycleObserverRemover(
    val owner: Lifecycle,
    observer: LifecycleEventForwarder
) : () -> Unit {

    /**
     * Typed as LifecycleObserver, the type removeObserver takes; the same forwarder instance is
     * removed.
     */
    val observer: LifecycleObserver = observer

    override fun invoke() {
        owner.removeObserver(observer)
    }

}
