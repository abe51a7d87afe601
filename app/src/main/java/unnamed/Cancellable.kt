package unnamed

/**
 * Implemented by operations that can be stopped after they have started.
 */
interface Cancellable {
    /**
     * Cancels the operation.
     */
    fun cancel()
}
