package unnamed

/**
 * Immutable holder; both references are fixed at construction.
 */
@Keep3
class ConfigPair(
    val first: PendingStateHolder,
    val second: ListenerCallbacks
)
