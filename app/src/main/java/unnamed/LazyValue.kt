package unnamed

/**
 * Helper interface that exposes somewhat generic api that allows to check if [LazyValue] value was already initialized or not.
 */
internal interface LazyValue<out T> {
    /**
     * Per the interface contract, checking this must not itself initialize the value.
     */
    fun isInitialized(): Boolean
    fun getValue(): T
}
