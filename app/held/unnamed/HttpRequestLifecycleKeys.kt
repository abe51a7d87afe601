/*
 * Defines one named key, identified by the Ktor HttpRequestLifecycle plugin name.
 */
package unnamed

public val HttpRequestLifecycleKey: NamedKey =
    namedKey("io.ktor.client.plugins.HttpRequestLifecycle")
