package unnamed

/**
 * The logger EventTracker resolves on first access; LoggerFactoryModule builds a new one per lookup.
 */
class Logger2
