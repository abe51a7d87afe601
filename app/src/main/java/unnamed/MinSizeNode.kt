/*
 * Enforces a minimum width and height, given in dp, on a single child layout. Each intrinsic query
 * returns the larger of the child's own value and the configured minimum in pixels. Measurement
 * raises the parent's min constraint to that minimum only when the parent passed zero, clamped to
 * the max, then places the child at the origin. Each axis is handled independently.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class MinSizeNode : Modifier.Node(), LayoutModifierNode {

    // значения в dp, NaN — размер не задан
    var minWidth: Float = 0f
    var minHeight: Float = 0f

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val pxValue = measurable.minIntrinsicWidth(height)
        // Example: minWidth 48f at density 2 gives 96 px, so a child reporting 60 yields 96; NaN
        // and the default 0f both contribute 0.
        val pxMin = if (!minWidth.isNaN()) Dp(minWidth).roundToPx() else 0
        return maxOf(pxValue, pxMin)
    }



    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val pxValue = measurable.minIntrinsicHeight(width)
        val pxMin = if (!minHeight.isNaN()) Dp(minHeight).roundToPx() else 0
        return maxOf(pxValue, pxMin)
    }


    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // Max intrinsics are also raised to the minimum, so they never report less than the min
        // intrinsics do.
        val pxValue = measurable.maxIntrinsicHeight(width)
        val pxMin = if (!minHeight.isNaN()) Dp(minHeight).roundToPx() else 0
        return maxOf(pxValue, pxMin)
    }


    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val pxValue = measurable.maxIntrinsicWidth(height)
        val pxMin = if (!minWidth.isNaN()) Dp(minWidth).roundToPx() else 0
        return maxOf(pxValue, pxMin)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {

        // если передается любой другой constraint кроме 0 - он имеет приоритет
        val minWidth = if (this@MinSizeNode.minWidth.isNaN().not() && constraints.minWidth == 0) Dp(this@MinSizeNode.minWidth).roundToPx().coerceIn(constraints.minWidth, constraints.maxWidth) else constraints.minWidth
        val maxWidth = constraints.maxWidth
        // Example: parent minHeight 0 and maxHeight 80 with minHeight 48 dp at density 2 gives 96,
        // coerced to 80; a parent minHeight of 30 is kept and the node's minimum is ignored.
        val minHeight = if (this@MinSizeNode.minHeight.isNaN().not() && constraints.minHeight == 0) Dp(this@MinSizeNode.minHeight).roundToPx().coerceIn(constraints.minHeight, constraints.maxHeight) else constraints.minHeight
        val maxHeight = constraints.maxHeight

        // Max constraints pass through unchanged, so the child can still grow past the minimum.
        val placeable = measurable.measure(
            constraints = Constraints(minWidth, maxWidth, minHeight, maxHeight) //override
        )

        // This layout takes exactly the child's measured size, which the raised min constraint
        // already enforces.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
