/*
 * Exposes ConfigDefaults.defaultSpacing as a top-level value named DEFAULT_TEXT_STYLE.
 */
package unnamed

val DEFAULT_TEXT_STYLE = ConfigDefaults.defaultSpacing
