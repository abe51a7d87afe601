/*
 * Maps a coroutine context element to itself when it is a ContinuationMarker, and to null
 * otherwise.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

private object ContextElementCast : Function1<CoroutineContext.Element, ContinuationMarker?> {
    override fun invoke(element: CoroutineContext.Element): ContinuationMarker? {
        return when (element) {
            is ContinuationMarker -> element
            else -> null
        }
    }
}
