package unnamed

/**
 * Creates a channel for the given capacity and buffer overflow strategy.
 *
 * @param capacity either a positive channel capacity or one of the special values
 *   0 (rendezvous), -1 (conflated), -2 (buffered) or [Int.MAX_VALUE] (unlimited).
 * @param onBufferOverflow configures an action on buffer overflow (optional, defaults to
 *   [BufferOverflow.SUSPEND]; a conflated capacity supports only the default)
 */
public fun <E> createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> =
    when (capacity) {
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                // A rendezvous capacity with a drop strategy becomes a one-slot dropping channel,
                // because an empty buffer has nothing to drop.
                BufferedChannel(null, 0) else
                ConflatedBufferedChannel(1, onBufferOverflow, null)

        }

        -1 -> {
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // Conflated keeps only the newest element: one slot, dropping the oldest.
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }

        Int.MAX_VALUE -> BufferedChannel(null, Int.MAX_VALUE)

        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // Buffered uses the shared default size, but with a drop strategy it gets only one
                // slot.
                BufferedChannel(null, ChannelDefaults.Defaults.defaultBufferSize)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow, null)
            }
        }

        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                // Any other value is the buffer size, and a drop strategy gets a dropping channel
                // of that capacity.
                BufferedChannel(null, capacity) else
                ConflatedBufferedChannel(capacity, onBufferOverflow, null)
        }
    }
