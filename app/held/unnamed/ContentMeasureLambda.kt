/*
 * This measure callback treats its first argument as a width and its second as a height. It adds
 * offsetX and offsetY to them, clamps each to the constraints, and lays out with no alignment
 * lines, using the given placement block.
 */
package unnamed

class ContentMeasureLambda(val scope: LayoutScope, val constraints: Constraints, val offsetX: Int, val offsetY: Int) : BaseLambda(3), TriFunction<Int, Int, Function1<Placeable.PlacementScope, Unit>, MeasureResult> {
    override operator fun invoke(canvas: Int, maxWidth: Int, canvasAction: Function1<Placeable.PlacementScope, Unit>): MeasureResult {
        val width = constrainWidth(canvas + offsetX, constraints)
        val height = constrainHeight(maxWidth + offsetY, constraints)
        return scope.layout(width, height, emptyMap(), canvasAction)
    }
}
