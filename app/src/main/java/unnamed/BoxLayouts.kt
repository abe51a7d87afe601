/*
 * Builds a box measure policy: children are stacked, each is aligned within the box, and the box
 * sizes to its largest child.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

/** A box's measure policy: children stacked, each placed by [alignment]; the box takes the largest child's size. */
object BoxLayouts {
    /**
     * Unless propagateMinConstraints is set, children drop the box's minimum size and keep only
     * its maxima.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        // For children 40 and 90 wide with a minimum of 100 and a maximum of 300, the width is
        // 100; with no children, the width is the minimum.
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEach { it.place(alignment.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection)) }
        }
    }
}
