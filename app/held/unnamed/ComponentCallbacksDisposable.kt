/*
 * Disposable that unregisters the given callbacks from the application context when disposed, so
 * they must have been registered there.
 */
package unnamed

import android.content.Context

class ComponentCallbacksDisposable(
    private val context: Context,
    private val callbacks: CacheMemoryCallbacks
) : Disposable {

    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
