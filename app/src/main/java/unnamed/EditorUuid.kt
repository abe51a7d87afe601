/*
 * Wraps a string value as a CommonUuid; equality is decided by that value.
 */
package unnamed

data class EditorUuid internal constructor(override val value: String) : CommonUuid
