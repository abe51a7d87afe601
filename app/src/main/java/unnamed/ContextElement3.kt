package unnamed

import kotlin.coroutines.CoroutineContext as CoroutineContext2

/**
 * Context element whose key is its own companion, so lookups by ContextElement3.Key find it.
 */
class ContextElement3 : CoroutineContext2.Element {
    override fun <R : Any?> fold(initial: R, operation: (R, CoroutineContext2.Element) -> R): R = operation(initial, this)
    override val key: CoroutineContext2.Key<*>
        get() = Key

    companion object Key : CoroutineContext2.Key<ContextElement3>
}
