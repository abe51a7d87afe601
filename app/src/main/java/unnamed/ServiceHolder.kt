package unnamed

/**
 * Holds one EventTracker reference and adds no behaviour of its own.
 */
class ServiceHolder(
    val service: EventTracker,
)
