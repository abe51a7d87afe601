/*
 * Measures every child with the incoming constraints and sizes the layout to maxWidth by
 * maxHeight. It places each child at offset 0,0, so all children overlap at the same corner.
 */
package unnamed

object ChildMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    val placeables = measurables.map { it.measure(constraints) }
    return layout(
      width = constraints.maxWidth,
      height = constraints.maxHeight,
      placementBlock = ChildPlacementBlock(placeables)
    )
  }

  class ChildPlacementBlock(val placeables: List<Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
      placeables.forEach { placeable ->
        placementScope.placeRelativeWithRtl(placeable, 0, 0)
      }
    }
  }
}
