/*
 * Lays out box children in two groups. Children without BoxChildDataElement.Factory parent data
 * are matched by index to rects from itemsProvider, then measured at each rect's size and placed
 * at its corner. Factory children are filtered through isVisible and placed at their alignment
 * offset, or at the origin when none is given. The layout is sized constraints.width() by
 * constraints.height().
 */
package unnamed

import kotlin.math.floor
import kotlin.math.roundToInt

internal class MeasurePolicyImpl : BoxWithConstraintsMeasurePolicy {
  /**
   * A null list places no rect-driven children; a null entry skips only the child at that index.
   */
  val itemsProvider: () -> List<Rect?>?
  val isVisible: () -> Boolean

  constructor(
    isVisible: () -> Boolean,
    itemsProvider: () -> List<Rect?>?,
  ) {
    this.isVisible = isVisible
    this.itemsProvider = itemsProvider
  }

  override fun measure(
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureScope.MeasureResult {
    val childMeasurables = ArrayList<Measurable>(measurables.size)
    for (element in measurables) {
      val measurable = element

      if (measurable.parentData() !is BoxChildDataElement.Factory) {
        childMeasurables.add(measurable)
      }
    }

    // Each non-null rect measures the child at the same index and positions it at the rect's corner.
    val childPlaceables =
      itemsProvider()
        ?.mapIndexedNotNull { index, rect ->
          rect?.let {
            // Sizes are floored and the corner is rounded: a rect at (10.6, 4.2) measuring 99.9 by
            // 50.5 gives a fixed 99 by 50 child placed at (11, 4).
            childMeasurables[index].measure(
              Constraints.fixed(
                width = floor(rect.width()).toInt(),
                height = floor(rect.height()).toInt(),
              ),
            ) to PackedIntPair(IntPackingUtils.packInts(rect.left.roundToInt(), rect.top.roundToInt()))
          }
        }

    val alignedMeasurables = ArrayList<Measurable>(measurables.size)
    for (element in measurables) {
      val measurable = element
      if (measurable.parentData() is BoxChildDataElement.Factory) {
        alignedMeasurables.add(measurable)
      }
    }

    val visibility = alignedMeasurables.filterByPredicate(isVisible)

    return measureScope.layout(
      constraints.width(),
      constraints.height(),
    ) {
      childPlaceables
        ?.forEach { (placeable, position) ->
          placeable.placeAtLong(position = position)
        }

      visibility.forEach { (measurable, alignment) ->
        measurable.placeAtLong(position = alignment?.invoke() ?: PackedIntPair(0))
      }
    }
  }
}
