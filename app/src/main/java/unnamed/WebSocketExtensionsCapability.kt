package unnamed

/**
 * Singleton marker typed with Unit; its toString returns its own name for readable output.
 */
object WebSocketExtensionsCapability : TypedMarker<Unit> {
    override fun toString(): String = "WebSocketExtensionsCapability"
}
