/*
 * Describes a tab's horizontal extent in Dp, with right derived from left plus width.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class TabPosition(val left: Dp, val width: Dp) {
    /**
     * Computed on each read, for example left 16.dp and width 80.dp give 96.dp.
     */
    val right: Dp get() = left + width

    // Equal to another TabPosition with the same left and width.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal positions share a hash.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String = "TabPosition(left=$left, right=$right, width=$width)"
}
