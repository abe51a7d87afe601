/*
 * Defines a client plugin whose configuration holds attributes, headers and a body object. Its
 * installer hooks an interceptor into the request pipeline's before phase. create only stores the
 * configuration block, and install is what registers the interceptor for a given client.
 */
package unnamed

class DefaultRequestPlugin (
    val block: DefaultRequestPlugin.Config2.() -> Unit
) {
    class Config2 : FormatStream {
        val attributes: MessageHeaders = MessageHeaders(0)
        val headers: RequestUrl = RequestUrl(null)
        val body: FormatIntStyle = FormatIntStyleImpl()
        override fun get(): MessageHeaders {
            return attributes
        }
    }

    class Installer : PluginFactory<DefaultRequestPlugin> {
        override val key: AttributeKey<DefaultRequestPlugin>
            get() = DEFAULT_REQUEST_KEY

        /**
         * The interceptor keeps the plugin instance, so that instance's block is available each
         * time a request passes through the before phase.
         */
        override fun install(plugin: DefaultRequestPlugin, scope: HttpClientHolder) {

            val beforePhase = PhasePipeline.beforePhase
            val interceptor = DefaultRequestInterceptor(plugin, null)
            val pipeline = scope.requestPipeline

            pipeline.intercept(beforePhase, interceptor)
        }

        override fun create(block: Config2.() -> Unit): DefaultRequestPlugin {
            return DefaultRequestPlugin(block)
        }
    }

    companion object {
        /**
         * The key for this plugin is the attribute key "DefaultRequest".
         */
        val DEFAULT_REQUEST_KEY: AttributeKey<DefaultRequestPlugin> = AttributeKey("DefaultRequest")
        val INSTALLER: Installer = Installer()
    }
}
