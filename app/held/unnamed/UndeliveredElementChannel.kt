/*
 * Wraps a channel by delegation and overrides only close, so a handler set beforehand runs with
 * the close cause once the underlying close succeeds.
 */
package unnamed

/**
 * Channel wrapper that runs a one-shot handler when the channel gets closed.
 */
public class UndeliveredElementChannel<E>(wrapped: ChannelImpl<E>) : ChannelDefaults<E> by wrapped {
    private val delegate: ChannelDefaults<E> = wrapped
    private var undeliveredHandler: ((Throwable?) -> Unit)? = null

    public fun setUndeliveredHandler(handler: Invoker) {
        this.undeliveredHandler = handler
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = delegate.close(cause)
        if (closed) {
            val undeliveredHandler = undeliveredHandler
            if (undeliveredHandler != null) {
                undeliveredHandler(cause)
            }
        }
        // Cleared whether or not the close succeeded, so each handler runs at most once.
        this.undeliveredHandler = null
        return closed
    }
}
