package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * Padding values for the top, start, end and bottom edges.
 */
interface Padding {
    val topPadding: Float
    /**
     * Start and end depend on the target, unlike the fixed top and bottom.
     */
    fun getStartPadding(target: LayoutDirection): Float
    fun getEndPadding(target: LayoutDirection): Float
    val bottomPadding: Float
}
