/*
 * Exposes the shared default option, fixed as ConfigOption.DEFAULT.
 */
package unnamed

internal object DefaultsHolder {

	internal val defaultConfig = ConfigOption.DEFAULT
}
