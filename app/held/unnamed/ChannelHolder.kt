package unnamed

/**
 * Implementations expose a collectable channel and take a listener through setListener.
 */
interface ChannelHolder {

    /**
     * Stream of events that callers collect.
     */
    val channel: EventChannel

    fun setListener(listener: SnackbarMessage)
}
