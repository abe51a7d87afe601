package unnamed

import androidx.compose.ui.unit.Dp

class TabPosition(val left: Dp, val width: Dp) {
    /**
     * Computed on each read, so it always equals left plus width; for example, 16.dp plus 80.dp
     * gives 96.dp.
     */
    val right: Dp get() = left + width

    // Only a TabBounds counts as equal, and only while both offsets are zero.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabBounds) return false

        if (left != Dp(0f)) return false
        if (width != Dp(0f)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String = "TabPosition(left=$left, right=$right, width=$width)"
}
