/*
 * Wraps a ContextInterceptor as a coroutine context element, found in a context through its
 * companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * CoroutineContext element to store a [ContextInterceptor] in.
 */
class InterceptorContextElement(
    val interceptor: ContextInterceptor,
) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<InterceptorContextElement>

    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Folding visits only this one element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) = operation(initial, this)
}
