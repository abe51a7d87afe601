package unnamed

/**
 * Stores a RemoteConfig as a private constructor property.
 */
internal class StateHolder2(
    private val source: RemoteConfig
)
