package unnamed

/**
 * CoroutineContext element to store a [ContextInterceptor] in.
 */
class InterceptorContextElement(
    val interceptor: ContextInterceptor,
) : CoroutineContext2.Element {
    /**
     * The companion Key lets callers look this element up by its class name.
     */
    companion object Key : CoroutineContext2.Key<InterceptorContextElement>

    override val key: CoroutineContext2.Key<*> get() = Key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext2.Element) -> R) = operation(initial, this)
}
