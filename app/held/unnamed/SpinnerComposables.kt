package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpinnerComposables {
  /** The default thin stroke for the indicator. */
  val thinStroke: Float = 1f

  /** The default thick stroke for the indicator. */
  val thickStroke: Float = 2f

  /** The default indicator size. */
  val indicatorSize: Float = 52f

  /**
   * Indicator drawn as a divider.
   *
   * @param modifier the modifier to apply to this layout
   * @param strokeWidth the thickness of the indicator's stroke
   * @param color color of the indicator
   */
  @Composable
  fun Indicator(
      modifier: Modifier = Modifier,
      strokeWidth: Float = thinStroke,
      color: ColorValue = LocalContentColor.current.convert(alpha = 0.12f)
  ) {
    // Draws through Divider with strokeWidth as its thickness. By default the color is the current
    // content color at 0.12 alpha.
    Divider(modifier, color, strokeWidth)
  }

  /**
   * Indicator drawn as a full width box filled with [color].
   *
   * @param modifier The modifier to apply to this layout
   * @param strokeWidth The thickness of the indicator's stroke
   * @param color Color of the indicator
   */
  @Composable
  fun IndicatorWithBackground(
      modifier: Modifier = Modifier,
      strokeWidth: Float = thickStroke,
      color: ColorValue = LocalContentColor.current
  ) {
    // Fills the full available width and is exactly strokeWidth tall, which is 2 by default. The
    // box is filled with color in a rectangle shape.
    Box(
        modifier
            .fillMaxWidth(1f)
            .height(strokeWidth.dp)
            .background(color, Shapes.rectangle)
    )
  }
}
