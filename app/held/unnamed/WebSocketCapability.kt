package unnamed

/**
 * Singleton capability that carries no configuration. toString gives it a readable name.
 */
object WebSocketCapability : Capability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
