/*
 * Holds a selection handle color and a background color, with equality, hashing and text form all
 * based on both.
 */
package unnamed

class SelectionColors(
    val selectionHandleColor: ColorValue,
    val selectionBackgroundColor: ColorValue,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectionColors) return false

        val otherColors = other

        val otherHandleColor = otherColors.selectionHandleColor
        if (selectionHandleColor != otherHandleColor) return false
        if (selectionBackgroundColor != otherColors.selectionBackgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectionHandleColor.hashCode()
        // Standard 31-multiplier combine, so objects equal under equals, which needs both colors
        // equal, get equal hashes.
        result = 31 * result + selectionBackgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionColors(selectionHandleColor=$selectionHandleColor, selectionBackgroundColor=$selectionBackgroundColor)"
    }
}
