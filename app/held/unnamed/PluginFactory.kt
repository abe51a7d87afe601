/*
 * Creates a plugin from a config block, installs it into a holder, and exposes its key.
 */
package unnamed

interface PluginFactory<TConfig, TPlugin : Any> {

    fun create(block: TConfig.() -> Unit): TPlugin

    fun install(plugin: TPlugin, scope: HttpClientHolder)

    val key: PluginKey<TPlugin>
}
