/*
 * A single shared PaintStyle instance with no members of its own.
 */
package unnamed

object EmptyState2 : PaintStyle()
