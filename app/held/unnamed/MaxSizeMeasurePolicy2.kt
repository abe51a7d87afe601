/*
 * Measures every child with the same constraints, takes the largest width and height, and places
 * all children at the origin.
 */
package unnamed

internal object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = measurables.fastMap { it.measure(constraints) }
        // With no children, each dimension falls back to the minimum constraint.
        val width = placeables.fastMaxBy { it.width }?.width ?: constraints.minWidth
        val height = placeables.fastMaxBy { it.height }?.height ?: constraints.minHeight
        return layout(width, height) {
            placeables.fastForEach {
                it.placeRelative(0, 0)
            }
        }
    }
}
