/*
 * Keeps parallel arrays of thread state elements and their saved values, and restores each element
 * with the value at its own index.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContinuationRestorer(
    val context: CoroutineContext,
    size: Int
) {
    var count = 0

    val values = arrayOfNulls<Any>(size)

    val continuations = arrayOfNulls<ThreadStateElement<Any?>>(size)

    fun resumeAll(
        context: CoroutineContext
    ) {
        // Walks from the last index down to 0, and every slot must be filled because !! throws on
        // a null element.
        for (i in continuations.size - 1 downTo 0) {
            continuations[i]!!.restoreState(
                values[i]
            )
        }
    }
}
