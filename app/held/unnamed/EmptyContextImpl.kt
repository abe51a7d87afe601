/*
 * A coroutine context with no elements: get returns null, fold returns its initial value, plus
 * returns the other context and minusKey returns this.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContextImpl : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
}
