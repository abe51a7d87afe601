/*
 * Undoes a component-callback registration by unregistering the listener from the application
 * context when disposed.
 */
package unnamed

import android.content.Context

class ComponentCallbacksDisposable2(private val context: Context, private val callbacks: MemoryPressureListener) : Disposable {
    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
