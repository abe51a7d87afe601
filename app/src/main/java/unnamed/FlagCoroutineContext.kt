/*
 * Coroutine context element, found through its companion Key, that carries a mutable initialized
 * flag starting as false.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagCoroutineContext : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FlagCoroutineContext>

    var initialized = false
}
