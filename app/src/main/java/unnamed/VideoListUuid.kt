/*
 * Wraps a string as a CommonUuid, with data-class equality by value.
 */
package unnamed

data class VideoListUuid(override val value: String) : CommonUuid
