/*
 * An attribute key for a list of WebSocket extensions, and a Logger named after the client
 * WebSockets plugin.
 */
package unnamed

val extensionsAttributeKey: AttributeKey<List<WebSocketExtension<*>>> = AttributeKey("Websocket extensions")

val webSocketsPluginName: Logger = "io.ktor.client.plugins.websocket.WebSockets".toLogger()
