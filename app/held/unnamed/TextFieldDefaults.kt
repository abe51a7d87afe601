/*
 * Holds a zero index and a constraints value with zero maximum width and height.
 */
package unnamed

object TextFieldDefaults {
    val ZeroIndex = 0
    val DefaultSize = Constraints.create(maxWidth = 0, maxHeight = 0)
}
