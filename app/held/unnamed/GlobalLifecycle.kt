/*
 * A lifecycle fixed at RESUMED. Adding an observer immediately sends it onCreate, onStart and
 * onResume with GlobalLifecycleOwner as owner. Removing an observer does nothing.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

internal object GlobalLifecycle : androidx.lifecycle.i() {

    override fun a(observer: LifecycleObserver) {
        // Only DefaultLifecycleObserver is accepted. Any other observer makes require throw
        // IllegalArgumentException.
        require(observer is DefaultLifecycleObserver) { "$observer must implement androidx.lifecycle.DefaultLifecycleObserver." }
        observer.onCreate(GlobalLifecycleOwner)
        observer.onStart(GlobalLifecycleOwner)
        observer.onResume(GlobalLifecycleOwner)
    }

    override fun b(): androidx.lifecycle.i.b = androidx.lifecycle.i.b.RESUMED

    override fun c(observer: LifecycleObserver) {
        // NOP.
    }

    override fun toString(): String = "coil.request.GlobalLifecycle"
}
