/*
 * Layout node that measures its single child under optional width and height caps, scales those
 * caps by density, and places the child at the top-left corner.
 */
package unnamed

class MaxSizeModifierNode : androidx.compose.ui.Modifier.Node(), ResolverWithContext {
  var maxWidthState: ValueProvider5<Int>? = null

  var maxHeightState: ValueProvider5<Int>? = null
  var density: Float = 0f

  override fun resolve(scope: MeasureScope, measurer: Measurer, constraints: Long): MeasurableBox {
    // Int.MAX_VALUE means no cap and is never scaled; otherwise, for example, 100 at density 2.5
    // rounds to 250 pixels.
    val maxWidthDp = maxWidthState?.value ?: Int.MAX_VALUE
    val maxWidth = if (maxWidthDp != Int.MAX_VALUE) {
        Math.round(maxWidthDp * density)
      } else {
        maxWidthDp
      }
    val maxHeightDp = maxHeightState?.value ?: Int.MAX_VALUE
    val maxHeight = if (maxHeightDp != Int.MAX_VALUE) {
      Math.round(maxHeightDp * density)
    } else {
      maxHeightDp
    }
    val constrainedWidth = if (maxWidth != Int.MAX_VALUE) maxWidth else Constraints2.minWidth(constraints)
    val constrainedHeight =
      if (maxHeight != Int.MAX_VALUE) maxHeight else Constraints2.minHeight(constraints)
    // A set cap becomes both the minimum and the maximum, so the child gets exactly that size; an
    // unset cap keeps the incoming minimum and maximum.
    val placeable = measurer.measure(ConstraintsFactory.create(
      constrainedWidth,
      if (maxWidth == Int.MAX_VALUE) Constraints2.maxWidth(constraints) else maxWidth,
      constrainedHeight,
      if (maxHeight == Int.MAX_VALUE) Constraints2.maxHeight(constraints) else maxHeight
    ))
    return scope.layout(placeable.width, placeable.height) {
      MeasuredItem.PlacementScope.placeAtInt(this, placeable, 0, 0)
    }
  }
}
