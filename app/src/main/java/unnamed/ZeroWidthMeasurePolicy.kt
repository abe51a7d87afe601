package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * [MeasurePolicy] that measures exactly one child.
 *
 * The layout is given 0 width and the height of the measured child; the child is not placed.
 */
object ZeroWidthMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child is measured, with the incoming constraints; empty content throws
        // IndexOutOfBoundsException.
        val placeable = measurables[0].measure(constraints)
        // Empty placement block, so the child is never placed.
        return layout(0, placeable.height) {}
    }
}
