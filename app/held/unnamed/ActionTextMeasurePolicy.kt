/*
 * Lays out two children, found by layout id "action" and "text", in one row. The action child is
 * measured first, and the text gets the width that remains after the action and its spacing. The
 * action is placed at the end of the full max width. Height and vertical offsets depend on whether
 * the text measured as a single line, judged by comparing its first and last baselines. Both
 * children must be present, because first throws when no child matches.
 */
package unnamed

import androidx.compose.ui.layout.layoutId

private const val ACTION_LAYOUT_ID = "action"
private const val TEXT_LAYOUT_ID = "text"

class ActionTextMeasurePolicy : IntrinsicMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult = measurables.first { it.layoutId == ACTION_LAYOUT_ID }.run {
        val placeable = measure(constraints)
        val actionWidth = placeable.width + roundToPx(ActionTextLayoutDefaults.TextEndSpacing)
        // Example: with a max width of 360, an action 48 wide and spacing that rounds to 16 px,
        // the text may use up to 296; if that falls below minWidth, minWidth is used instead.
        val maxWidth = Constraints2.maxWidth(constraints) - actionWidth
        val minWidth = Constraints2.minWidth(constraints)
        val textWidth = if (maxWidth < minWidth) minWidth else maxWidth

        // minHeight is set to 0 so the text can be shorter than the row it sits in.
        val textPlaceable = measurables.first { it.layoutId == TEXT_LAYOUT_ID }.measure(
            Constraints2.copy(constraints, maxWidth = textWidth, minHeight = 0),
        )

        val firstBaseline = textPlaceable[FirstBaseline]
        val lastBaseline = textPlaceable[LastBaseline]
        // Text counts as one line when both baselines match or either one is missing.
        val hasSingleLine = firstBaseline == lastBaseline ||
                firstBaseline == Int.MIN_VALUE ||
                lastBaseline == Int.MIN_VALUE

        val height: Int
        val textVerticalPosition: Int
        val iconVerticalPosition: Int

        val buttonPadding = Constraints2.maxWidth(constraints) - placeable.width

        if (hasSingleLine) {
            // The row is at least SingleLineMinHeight tall and the text is centred; the action is
            // shifted so its first baseline lines up with the text's, or sits at the top when it
            // has no baseline.
            height = roundToPx(ActionTextLayoutDefaults.SingleLineMinHeight).coerceAtLeast(placeable.height)
            textVerticalPosition = (height - textPlaceable.height) / 2
            iconVerticalPosition = placeable[FirstBaseline].takeIf { it != Int.MIN_VALUE }
                ?.let { textVerticalPosition + firstBaseline - it } ?: 0
        } else {
            // For multi-line text, the text is moved so its first baseline lands at
            // FirstLineBaselineOffset, and the action is centred in the resulting height.
            textVerticalPosition = roundToPx(ActionTextLayoutDefaults.FirstLineBaselineOffset) - firstBaseline
            height = roundToPx(ActionTextLayoutDefaults.TwoLineMinHeight).coerceAtLeast(textVerticalPosition + textPlaceable.height)
            iconVerticalPosition = (height - placeable.height) / 2
        }

        layout(Constraints2.maxWidth(constraints), height) {
            textPlaceable.placeRelative(0, textVerticalPosition)
            placeable.placeRelative(buttonPadding, iconVerticalPosition)
        }
    }

}
