/*
 * Each call fetches a BridgeViewModel from the scope tied to the captured component callbacks.
 */
package unnamed

import android.content.ComponentCallbacks

class DependencyResolver(val callbacks: ComponentCallbacks) : LambdaImpl<Any>(0), () -> Any {
    override fun invoke(): Any {
        return Closeable2.scopeFor(callbacks)
            .get(null, BridgeViewModel::class, null)
    }
}
