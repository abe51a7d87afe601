/*
 * Value type with no fields whose equality, hash code and text describe a tab position at zero, so
 * every instance equals every other and all share one hash.
 */
package unnamed

import androidx.compose.ui.unit.dp

class TabPosition2 {
    // left, right and width are always 0.dp
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition2) return false

        // These compare constants and always match, so equality comes down to the type check
        // above.
        if (0.dp != 0.dp) return false
        if (0.dp != 0.dp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0.dp.hashCode()
        result = 31 * result + 0.dp.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the same text for every instance.
        return "TabPosition(left=${0.dp}," +
            " right=${0.dp}, width=${0.dp})"
    }
}
