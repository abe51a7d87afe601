package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stateless coroutine context element, looked up through its [Key].
 */
class ContextElement : CoroutineContext.Element {

    /**
     * Returns the companion, so context[ContextElement] finds this element.
     */
    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Folds over this single element only.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    companion object Key : CoroutineContext.Key<ContextElement>
}
