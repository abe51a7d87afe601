package unnamed

import io.ktor.client.engine.HttpClientEngineCapability as Capability

/**
 * Singleton capability that carries no configuration. toString gives it a readable name.
 */
object WebSocketCapability : Capability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
