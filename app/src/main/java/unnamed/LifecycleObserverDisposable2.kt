/*
 * A Disposable that removes the given observer from the given Lifecycle when disposed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverDisposable2 (
    val lifecycle : Lifecycle,
    val observer : LifecycleObserver,
) : Disposable {
    override fun dispose() = lifecycle.removeObserver(observer)
}
