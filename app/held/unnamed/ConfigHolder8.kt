/*
 * Holds one ImageItemBuilder, exposed read-only as config.
 */
package unnamed

internal class ConfigHolder8(val config: ImageItemBuilder)
