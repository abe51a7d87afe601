/*
 * A coroutine context element that carries no data and is found in a context through its companion
 * Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextElement3 : CoroutineContext.Element {
    /**
     * Folding applies operation exactly once, to this element alone.
     */
    override fun <R : Any?> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<ContextElement3>
}
