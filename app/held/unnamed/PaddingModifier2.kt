/*
 * Insets a child by a Padding in a Compose layout. The child is measured within the incoming
 * constraints shrunk by the total horizontal and vertical padding. This node takes the child size
 * plus padding, clamped back into those constraints, and PaddingPlacementBlock positions the
 * child.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifierNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class PaddingModifier2(var padding: Padding) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Negative padding on any side fails measurement with IllegalArgumentException.
        require(padding.calculateStartPadding(layoutDirection) >= 0.dp &&
            padding.calculateTopPadding() >= 0.dp &&
            padding.calculateEndPadding(layoutDirection) >= 0.dp &&
            padding.calculateBottomPadding() >= 0.dp) {
            "Padding must be non-negative"
        }

        // Each side is rounded to pixels before summing: 8dp start and 8dp end at density 2 give
        // 32 px.
        val horizontal =
            padding.calculateStartPadding(layoutDirection).roundToPx() +
                padding.calculateEndPadding(layoutDirection).roundToPx()

        val vertical =
            padding.calculateTopPadding().roundToPx() + padding.calculateBottomPadding().roundToPx()

        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

        // Clamping wins over padding: with a 20 px max width and 32 px of padding, the node is
        // still 20 px wide.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(
            width,
            height,
            placementBlock = PaddingPlacementBlock(placeable, this, this@PaddingModifier2),
        )
    }

}
