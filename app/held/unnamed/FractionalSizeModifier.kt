/*
 * Layout node that measures its single child at a fraction of the incoming maximum size, on the
 * axes chosen by orientation, and places it at the top-left. Both fields must be set before
 * measuring, because reading orientation before it is assigned throws.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

class FractionalSizeModifier : Modifier.Node(), ResolverWithContext {
    var fraction = 0f
    lateinit var orientation: Orientation3


    override fun resolve(scope: MeasuringScope, child: MeasuredChild, constraints: Long): MeasurableBox {

        val minWidth: Int
        val maxWidth: Int
        // Width is scaled only when the max width is bounded and orientation is not Vertical. For
        // example, max 200 with fraction 0.5 gives an exact width of 100.
        if (Constraints2.maxWidth(constraints) != Constraints.Infinity && orientation != Orientation3.Vertical) {
            // Coercion keeps the result within the original bounds: min 150, max 200 and fraction
            // 0.5 give 150, not 100.
            val width = Math.round(Constraints2.maxWidth(constraints) * fraction)
                .coerceIn(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints))
            maxWidth = width
            minWidth = width
        } else {
            minWidth = Constraints2.minWidth(constraints)
            maxWidth = Constraints2.maxWidth(constraints)
        }

        val minHeight: Int
        val maxHeight: Int
        // Vertical scales only height and Horizontal only width; any other orientation scales
        // both, and an unbounded axis keeps its constraints.
        if (Constraints2.maxHeight(constraints) != Constraints.Infinity && orientation != Orientation3.Horizontal) {
            val height = Math.round(Constraints2.maxHeight(constraints) * fraction)
                .coerceIn(Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints))
            maxHeight = height
            minHeight = height
        } else {
            minHeight = Constraints2.minHeight(constraints)
            maxHeight = Constraints2.maxHeight(constraints)
        }

        val placeable = child.measure(Constraints2(minWidth, maxWidth, minHeight, maxHeight))
        // The reported size is the child's measured size.
        return scope.layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
