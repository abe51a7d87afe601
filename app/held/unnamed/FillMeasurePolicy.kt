/*
 * A measure policy that ignores its measurables and sizes the layout to the maximum width and
 * height of the incoming constraints, using the shared EmptyPlacementBlock for placement.
 */
package unnamed

object FillMeasurePolicy : MeasurePolicy2 {

    val placementBlock = EmptyPlacementBlock

    override fun MeasureScope.Measure(
        list: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        return MeasureScope.Layout(
            this,
            Constraints2.maxWidth(constraints),
            Constraints2.maxHeight(constraints),
            placementBlock)
    }

}
