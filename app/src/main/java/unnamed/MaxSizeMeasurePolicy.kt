/*
 * Measures every child with the incoming constraints, sizes the layout to the widest and tallest
 * child, and places all children at the top-left corner.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }

        // Find the largest child size
        val width = placeables.fold(0) { acc, placeable -> max(acc, placeable.width) }
        // With no children, both folds return 0 and the layout is zero-sized; children of 30x10
        // and 20x40 give 30x40.
        val height = placeables.fold(0) { acc, placeable -> max(acc, placeable.height) }

        // Layout all children in the 0,0 position
        return layout(width, height) {
            placeables.forEach { placeable -> placeable.place(0, 0) }
        }
    }
}
