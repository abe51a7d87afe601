package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * The alignment modes for a row or a column in the cross axis.
 */
sealed class CrossAxisAlignment {
    /**
     * Aligns an alignment line of a child in the cross axis.
     *
     * Returns null if this [CrossAxisAlignment] does not support alignment lines.
     *
     * @param placeable The [Placeable] child.
     */
    open fun calculateAlignmentLine(placeable: Placeable): Int? = null

    /**
     * Aligns a layout child on the cross axis.
     *
     * Returns the distance from the leading edge of the cross axis.
     *
     * @param available The free space in the cross axis.
     * @param layoutDirection The layout direction of the container.
     * @param placeable The [Placeable] child.
     * @param crossAxisSize cross axis container size.
     */
    abstract fun calculatePosition(
        available: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        crossAxisSize: Int
    ): Int

    /**
     * 0 in Ltr, otherwise the whole free space, so in Rtl the child sits at the far edge.
     */
    object StartCrossAxisAlignment : CrossAxisAlignment() {
        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int =
            if (layoutDirection == LayoutDirection.Ltr) 0 else available
    }

    /**
     * Ignores layoutDirection. For example, 7 free pixels give offset 3, leaving 4 after the
     * child.
     */
    object CenterCrossAxisAlignment : CrossAxisAlignment() {
        // For center, the available space is divided in two by integer division.
        // When the free space is odd, the extra pixel goes to the right/bottom.
        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int = available / 2
    }

    /**
     * Mirror of Start: the whole free space in Ltr, 0 otherwise.
     */
    object EndCrossAxisAlignment : CrossAxisAlignment() {
        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int =
            if (layoutDirection != LayoutDirection.Ltr) 0 else available
    }

    data class VerticalCrossAxisAlignment(
        val vertical: AlignmentHolder.VerticalAlignment
    ) : CrossAxisAlignment() {
        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int {
            // Aligns within 0..available, with layoutDirection not passed on.
            return vertical.align(0, available)
        }
    }

    data class HorizontalCrossAxisAlignment(val horizontal: AlignmentHolder.HorizontalAlignment) : CrossAxisAlignment() {
        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int {
            // Direction is passed through, so start and end flip in Rtl.
            return horizontal.align(0, available, layoutDirection)
        }
    }

    class LineCrossAxisAlignment(alignmentLine: androidx.compose.foundation.layout.b.a) : CrossAxisAlignment() {
        val alignmentLine: androidx.compose.foundation.layout.b = alignmentLine

        override fun calculatePosition(
            available: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            crossAxisSize: Int
        ): Int {
            // Int.MIN_VALUE means the placeable has no such line, and the child is then placed at
            // 0.
            val alignmentLinePosition = alignmentLine.a(placeable)
            return if (alignmentLinePosition != Int.MIN_VALUE) {
                // Example: crossAxisSize 100 and a line at 30 give 70. In Rtl with available 90,
                // that becomes 20.
                val linePosition = crossAxisSize - alignmentLinePosition
                if (layoutDirection == LayoutDirection.Rtl) {
                    available - linePosition
                } else {
                    linePosition
                }
            } else {
                0
            }
        }

        /**
         * Returns the raw line position, with Int.MIN_VALUE passed through unchanged.
         */
        override fun calculateAlignmentLine(placeable: Placeable): Int? {
            return alignmentLine.a(placeable)
        }
    }

    companion object {

        /** Place children such that their center is in the middle of the cross axis */
        val Center: CrossAxisAlignment = CenterCrossAxisAlignment

        /** Place children such that their start edge is aligned to the start edge of the cross axis */
        val Start: CrossAxisAlignment = StartCrossAxisAlignment

        /** Place children such that their end edge is aligned to the end edge of the cross axis */
        val End: CrossAxisAlignment = EndCrossAxisAlignment
    }
}
