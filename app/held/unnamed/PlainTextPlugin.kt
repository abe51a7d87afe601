/*
 * Declares a shared Ktor logger named for the HTTP plain-text plugin.
 */
package unnamed

public val LOGGER: Logger = KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText")
