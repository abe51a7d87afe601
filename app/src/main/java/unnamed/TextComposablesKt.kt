package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * Measures the text for its height while taking no width in the layout.
 */
@Composable
fun SupportingText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    // Nothing to lay out without at least one line
    if (maxLines <= 0) return
    // ZeroWidthMeasurePolicy reports the text's height with zero width and never places it, so the
    // text is measured but not shown.
    Layout(
        content = {
            BasicText(
                text = text,
                softWrap = softWrap,
                maxLines = maxLines,
                style = style,
            )
        },
        modifier = modifier.then(Modifier.semantics {}),
        measurePolicy = ZeroWidthMeasurePolicy
    )
}

/**
 * Measures the text for its width while taking no height in the layout.
 */
@Composable
fun SupportingTextWithState(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    // FixedWidthMeasurePolicy reports the text's width with zero height and never places it, so
    // the text is measured but not shown.
    Layout(
        content = {
            BasicText(
                text = text,
                softWrap = softWrap,
                maxLines = maxLines,
                style = style,
            )
        },
        modifier = modifier.then(Modifier.semantics {}),
        measurePolicy = FixedWidthMeasurePolicy
    )
}
