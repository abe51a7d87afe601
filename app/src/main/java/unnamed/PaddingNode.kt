/*
 * A layout modifier node that insets its child by four Dp paddings. measure shrinks the incoming
 * constraints by the summed padding and measures the child. It then reports the child's size plus
 * padding, clamped to the original constraints, and places the child offset by left and top.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

internal class PaddingNode : Modifier.Node(), LayoutModifierNode {
    var top: Dp = 0.dp
    var right: Dp = 0.dp
    var bottom: Dp = 0.dp
    var left: Dp = 0.dp
    var placeRelative: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Each side is rounded separately: at density 1.5, left and right of 1.dp each round to
        // 2px, giving 4 rather than 3.
        val horizontal = left.roundToPx() + right.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()

        // The negative offset takes the padding out of the child's room: with a maxWidth of 300px
        // and 32px of horizontal padding, the child may be at most 268px wide.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

        val width = placeable.width + horizontal
        val height = placeable.height + vertical
        // constrainWidth and constrainHeight keep the reported size inside the incoming bounds
        // even if child plus padding exceeds them.
        return layout(
            constraints.constrainWidth(width),
            constraints.constrainHeight(height)
        ) {
            // placeRelative mirrors the x position in right-to-left layouts, so left then acts as
            // the start side; place always treats it as the physical left.
            if (placeRelative) {
                placeable.placeRelative(
                    left.roundToPx(),
                    top.roundToPx()
                )
            } else {
                placeable.place(
                    left.roundToPx(),
                    top.roundToPx()
                )
            }
        }
    }
}
