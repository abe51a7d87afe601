/*
 * Folds a coroutine context into true as soon as any element is a MarkedContextElement.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ActiveJobChecker : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(acc: Boolean, element: CoroutineContext.Element): Boolean {
        return acc || element is MarkedContextElement
    }
}
