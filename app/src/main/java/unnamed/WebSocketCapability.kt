/*
 * Engine capability marker with no configuration value, printed by its name.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngineCapability

object WebSocketCapability : HttpClientEngineCapability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
