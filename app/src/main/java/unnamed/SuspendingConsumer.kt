package unnamed

/**
 * A suspending consumer. Consumes input and doesn't produce an output.
 */
interface SuspendingConsumer<in T> {
    /**
     * Unlike process, this can be called outside a coroutine.
     */
    fun accept(value: T)

    /**
     * Performs a side effect on the input.
     */
    suspend fun process(value: T)
}
