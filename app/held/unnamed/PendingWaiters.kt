package unnamed

/**
 * Collector slot of an [EventChannel], holding the collector's index and its suspended continuation.
 */
internal class PendingWaiters(
) : ConversationHandler2<EventChannel<*>>() {
    /** Index of the collector in the channel, or -1 when the slot is free. */
    var pendingIndex: Long = -1L

    var continuation: CancellableContinuationImpl<Unit>? = null

    override fun accepts(channel: EventChannel<*>): Boolean {
        // A slot that already holds an index is in use and refuses another collector.
        if (pendingIndex >= 0) {
            return false
        }
        // Keeps minCollectorIndex no greater than any collector's index.
        if (channel.replayIndex < channel.minCollectorIndex) {
            channel.minCollectorIndex = channel.replayIndex
        }
        pendingIndex = channel.replayIndex
        return true
    }

    /**
     * Frees the slot before handing its old index to the channel.
     */
    override fun getHandlers(channel: EventChannel<*>): Array<Continuation2<*>> {
        val index = pendingIndex
        // Reset state.
        pendingIndex = -1L
        continuation = null
        return channel.updateCollectorIndexLocked(index)
    }
}
