package unnamed

/**
 * The logger EventTracker resolves on first access; LoggerFactoryModule builds a new one per lookup.
 */
class Logger2 {
    /** Read by BottomNav before the profile refresh; nothing sets it. */
    val isReady: Boolean = false
}
