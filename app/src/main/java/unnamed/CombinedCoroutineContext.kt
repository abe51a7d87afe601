/*
 * An immutable left-linked chain of coroutine context elements, where each node holds one element
 * and the context to its left.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedCoroutineContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current = this
        while (true) {
            // The search goes from the newest element leftward and iterates over nested nodes
            // rather than recursing.
            current.element[key]?.let { return it }
            val currentLeft = current.left
            if (currentLeft is CombinedCoroutineContext) current = currentLeft else return currentLeft[key]
        }
    }

    /**
     * The left side is folded first, so operation receives the elements oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)


    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps identity for reference comparisons.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }
}
