/*
 * Registers the callbacks on the application context, then returns a ComponentCallbacksDisposable
 * that holds the original context and the same callbacks; the ScreenArgs argument is unused.
 */
package unnamed

import android.content.Context

class ComponentCallbacksRegistrar(
    private val context: Context,
    private val callbacks: ConfigurationCallbacks,
) : (ScreenArgs) -> ComponentCallbacksDisposable {
    override fun invoke(u: ScreenArgs): ComponentCallbacksDisposable {
        val a = context
        val applicationContext = a.applicationContext
        val b = callbacks
        applicationContext.registerComponentCallbacks(b)
        return ComponentCallbacksDisposable(a, b)
    }
}
