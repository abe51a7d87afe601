/*
 * When invoked with an effect scope, registers the callbacks on the application context and
 * returns a CallbacksRegistration holding that context and those callbacks.
 */
package unnamed

import android.content.Context

internal class ComponentCallbackRegistrar(
    val context: Context,
    val callbacks: CacheMemoryCallbacks
) : (EffectScope) -> Any {
    override fun invoke(u: EffectScope): Any {
        context.applicationContext.registerComponentCallbacks(callbacks)
        return CallbacksRegistration(context, callbacks)
    }
}
