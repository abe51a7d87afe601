/*
 * Holds frame and message size limits plus an extension list. It installs itself on a client by
 * adding one frame interceptor to the receive pipeline and one to the send pipeline. Instances
 * come from the no-argument constructor or from create, which runs a block over ConfigBuilder
 * whose defaults match that constructor.
 */
package unnamed

/**
 * Plugin that adds WebSocket support to the client.
 */
public class WebSocketExtension(
    public val maxFrameSize: Long,
    public val maxMessageSize: Long,
    public val extensionsConfig: ItemListHolder2,
) {
    /**
     * This constructor provides default values.
     */
    public constructor() : this(-1L, Int.MAX_VALUE.toLong(), ItemListHolder2())

    public class ConfigBuilder {
        public val extensions: ItemListHolder2 = ItemListHolder2()

        public var maxFrameSize: Long = -1L

        public var maxMessageSize: Long = Int.MAX_VALUE.toLong()

    }

    /**
     * Companion object for plugin installation.
     */
    public companion object Feature : PluginFactory<WebSocketExtension> {
        override val key: AttributeKey<WebSocketExtension> = AttributeKey("Websocket")
        override fun install(plugin: WebSocketExtension, scope: HttpClientHolder) {
            // Checked once at install and passed to both interceptors, so each one knows whether
            // the engine supports WebSocket extensions.
            val isWebsocketCapabilityExists = scope.client.supportedCapabilities()
                .contains(WebSocketExtensionsCapability)
            with(scope) {
                receivePipeline.intercept(
                    PhasePipeline.renderPhase,
                    ReceiveFrameInterceptor(plugin, null, isWebsocketCapabilityExists),
                )
                sendPipeline.intercept(
                    PipelineProcessor.TRANSFORM,
                    SendFrameInterceptor(plugin, null, isWebsocketCapabilityExists),
                )
            }
        }

        override fun create(block: ConfigBuilder.() -> Unit): WebSocketExtension {
            var config = ConfigBuilder()
            // The block runs before construction, so its assignments replace the defaults of -1
            // frame size and Int.MAX_VALUE message size.
            config.block()
            return WebSocketExtension(config.maxFrameSize, config.maxMessageSize, config.extensions)
        }

    }

}
