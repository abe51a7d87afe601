/*
 * Measures children like a stack. Every child gets the same constraints, the layout takes the
 * largest child width and height clamped to the constraints, and each child sits at the top-left
 * corner. The shared undefined instance passes its message to the base policy.
 */
package unnamed

import kotlin.math.max

class UndefinedIntrinsicsPolicy(message: String) : LayoutNodeBase.NoIntrinsicsPolicy(message) {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasurableBox {
        return when {
            // With no children, the layout takes the minimum size the constraints allow.
            measurables.isEmpty() -> {
                scope.layout(Constraints2.minWidth(constraints), Constraints2.minHeight(constraints)) {}
            }
            measurables.size == 1 -> {
                val placeable = measurables[0].measure(constraints)
                scope.layout(
                    ConstraintSizing.constrainWidth(placeable.width, constraints),
                    ConstraintSizing.constrainHeight(placeable.height, constraints),
                ) {
                    placeable.placeRelative(0, 0)
                }
            }
            else -> {
                val placeables = ArrayList<LayoutPlaceable>(measurables.size).apply {
                    repeat(measurables.size) { add(measurables[it].measure(constraints)) }
                }
                // Each dimension is the largest over all children; for example, children of 30×10
                // and 20×40 give 30×40 before clamping.
                val width = placeables.fold(0) { pre, p -> max(p.width, pre) }
                val height = placeables.fold(0) { pre, p -> max(p.height, pre) }
                scope.layout(
                    ConstraintSizing.constrainWidth(width, constraints),
                    ConstraintSizing.constrainHeight(height, constraints),
                ) {
                    // Children are placed in list order, all at the origin, so later ones overlap
                    // earlier ones.
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }
    }

    companion object {
        @JvmField
        val undefined: UndefinedIntrinsicsPolicy = UndefinedIntrinsicsPolicy(
            message = "Undefined intrinsics block and it is required",
        )
    }
}
