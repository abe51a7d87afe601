package unnamed

/**
 * Context with no elements: lookups return null and combining returns the other context.
 */
object EmptyContextImpl : CoroutineContext2 {
    override fun <E : CoroutineContext2.Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext2.Element) -> R): R = initial
    override fun plus(context: CoroutineContext2): CoroutineContext2 = context
    override fun minusKey(key: Key<*>): CoroutineContext2 = this
}
