/*
 * Converts a WorkSpec into Bounds built from its offset and size.
 */
package unnamed

@Deprecated("Deprecated")
fun WorkSpec.toRect() = Bounds(offset, size)
