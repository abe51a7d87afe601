/*
 * Holds one shared logger created under the DefaultRequest plugin's name.
 */
package unnamed

internal object DefaultRequestPluginKeys {
    val DEFAULT_REQUEST_KEY: PluginLogger = HexUtils.createLogger("io.ktor.client.plugins.DefaultRequest")
}
