package unnamed

/**
 * Holds one EventTracker2 reference and adds no behaviour of its own.
 */
internal class ServiceHolder(
    val service: EventTracker2,
)
