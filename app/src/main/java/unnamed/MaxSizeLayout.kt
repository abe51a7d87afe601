/*
 * Measure policy that places every child at the top-left corner and sizes itself to cover the
 * largest one. Each child is measured with the incoming constraints unchanged. The layout width
 * and height are the separate maxima across children, so children of 100×40 and 60×80 give a
 * 100×80 layout.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach
import kotlin.math.max

object MaxSizeLayout : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Zero and one child skip the list and the max loop; with no children the layout is 0×0.
        return when (measurables.size) {
            0 -> layout(0, 0) {}
            1 -> {
                val placeable =
                    measurables[0].measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }

            else -> {
                val placeables = measurables.map { measurable ->
                    measurable.measure(constraints)
                }
                var width = 0
                var height = 0
                for (i in placeables.indices) {
                    val placeable = placeables[i]
                    width = max(width, placeable.width)
                    height = max(height, placeable.height)
                }
                layout(width, height) {
                    placeables.fastForEach { placeable ->
                        placeable.placeRelative(0, 0)
                    }
                }
            }
        }
    }
}
