/*
 * Pairs an exception with a coroutine context. Lookups, folds, plus and minusKey all go to the
 * wrapped context, so the exception is never an element of it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ExceptionCoroutineContext(
    private val context: CoroutineContext,
    val exception: Throwable
) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>) = context[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) =
        context.fold(initial, operation)

    /**
     * plus and minusKey return the plain wrapped result, so the exception is not carried into it.
     */
    override fun plus(other: CoroutineContext) = context + other

    override fun minusKey(key: CoroutineContext.Key<*>) = context.minusKey(key)
}
