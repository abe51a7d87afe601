/*
 * Lets single-line text measure wider than its field, reports at most the field's width, and
 * shifts the text so the cursor stays in view. The scroll position is updated on every placement.
 */
package unnamed

import kotlin.math.min

data class HorizontalScrollLayoutModifier(
  val scrollerPosition: ScrollerPosition,
  val cursorOffset: kotlin.Int,
  val transformedText: TransformedText,
  val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : IntrinsicLayoutNode {

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // Let the text measure wider than the container when it does not fit into the max width
    val textPlaceable = measurable.measure(
      if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
        constraints
      } else {
        constraints.copy(maxWidth = Int.MAX_VALUE)
      }
    )
    // Example: text measuring 500 in a maximum width of 300 reports 300, which leaves up to 200 to
    // scroll.
    val width = min(textPlaceable.width, constraints.maxWidth)

    return layout(width, textPlaceable.height) {
      val cursorRect = this@measure.offsetIndicatorRect(
        cursorOffset,
        transformedText,
        textLayoutResultProvider()?.value,
        this@measure.layoutDirection == LayoutDirection.Rtl,
        textPlaceable.width
      )

      scrollerPosition.update(
        Orientation.Horizontal,
        cursorRect,
        width,
        textPlaceable.width
      )
      // The offset is negated so that a positive scroll offset moves the text left.
      val scroll = Math.round(-scrollerPosition.offset.floatValue)
      textPlaceable.place(scroll, 0)
    }
  }
}
