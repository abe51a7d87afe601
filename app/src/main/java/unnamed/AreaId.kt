/*
 * Wraps an Int so area ids compare and hash by that value.
 */
package unnamed

data class AreaId(val value: Int)
