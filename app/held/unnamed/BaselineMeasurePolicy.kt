/*
 * Lays out every child at the left edge of a box as wide as the maximum allowed width, measuring
 * each with the parent's constraints and centring it vertically. While measuring, it tracks the
 * smallest first baseline and the largest last baseline across children, and uses them to choose
 * between small and large baseline spacing. The height is the larger of that spacing in pixels and
 * the tallest child.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object BaselineMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val placeables = ArrayList<Placeable>(measurables.size)
    // Int.MIN_VALUE means no child has reported that baseline yet, so the first real value is
    // always taken.
    var possibleBottomBaseline = Int.MIN_VALUE
    var possibleTopBaseline = Int.MIN_VALUE
    var height = 0
    for (index in measurables.indices) {
      val placeable = measurables[index].measure(constraints)
      placeables.add(placeable)
      // Smallest first baseline among the children
      val baseline = placeable[FirstBaseline]
      if (baseline != AlignmentLine.Unspecified &&
        (possibleBottomBaseline == Int.MIN_VALUE || baseline < possibleBottomBaseline)
      ) {
        possibleBottomBaseline = baseline
      }
      // Largest last baseline among the children
      val bottomBaseline = placeable[LastBaseline]
      if (bottomBaseline != AlignmentLine.Unspecified &&
        (possibleTopBaseline == Int.MIN_VALUE || bottomBaseline > possibleTopBaseline)
      ) {
        possibleTopBaseline = bottomBaseline
      }
      height = maxOf(height, placeable.height)
    }
    // Small spacing is used when no child has one of the baselines or when both extremes are
    // equal, as with a single one-line child; differing values choose Large.
    val currentSpacing =
      if (
        possibleBottomBaseline == possibleTopBaseline ||
        possibleBottomBaseline == Int.MIN_VALUE ||
        possibleTopBaseline == Int.MIN_VALUE
      ) {
        BaselineSpacing.Small
      } else {
        BaselineSpacing.Large
      }
    val finalHeight =
      maxOf(currentSpacing.roundToPx(), height)
    return layout(constraints.maxWidth, finalHeight) {
      placeables.forEach {
        it.placeRelative(0, (finalHeight - it.height) / 2)
      }
    }
  }
}
