/*
 * Maps a coroutine context element to itself when it is a CloseableCoroutineDispatcher, and to
 * null for any other element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object ContextElementCaster : Function1<CoroutineContext.Element, CloseableCoroutineDispatcher?> {
    override fun invoke(element: CoroutineContext.Element) = element as? CloseableCoroutineDispatcher
}
