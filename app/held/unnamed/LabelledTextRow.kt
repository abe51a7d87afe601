/*
 * Draws one entry of a labelled sequence, with an indicator from CircularProgress on the left and
 * text on the right. They sit in a Row whose minimum intrinsic height lets the indicator stretch
 * to the text's height. The entry's place in the sequence sets the text's vertical padding and is
 * passed on to the indicator.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Spacings are plain floats that callers turn into dp, so 6f becomes 6 dp of text padding.
 */
val smallSpacing = 6f

val mediumSpacing = 8f

@Composable
fun LabelledTextRow(
    position: LabelPosition,
    text: String,
    style: TextStyle = resolveTextStyle(LocalAppTypography.current.defaultTextStyle()),
    color: Color = LocalColorScheme.current.textColor(),
    labelColor: Color = LocalColorScheme.current.labelColor(),
) {
    // The font size is converted to pixels with the current density, so a 16 sp style at density 2
    // and font scale 1 gives 32 px, and the indicator gets size 16.
    val dotSize =
        with(LocalDensity.current) {
            style.fontSize.toPx()
        }

    // Text padding depends on where the row sits in the sequence
    val labelPadding =
        when (position) {
            // FIRST pads only below, LAST only above, MIDDLE above and below by 6 dp each, and
            // SINGLE not at all.
            LabelPosition.FIRST -> PaddingValues(bottom = smallSpacing.dp)
            LabelPosition.MIDDLE -> PaddingValues(vertical = smallSpacing.dp)
            LabelPosition.LAST -> PaddingValues(top = smallSpacing.dp)
            LabelPosition.SINGLE -> PaddingValues()
        }

    // IntrinsicSize.Min makes the Row as tall as its content's minimum intrinsic height, which
    // gives fillMaxHeight on the indicator a bounded height to fill.
    Row(
        modifier =
        Modifier
            .padding(horizontal = mediumSpacing.dp)
            .height(IntrinsicSize.Min),
    ) {
        // Padding here gets the raw 6f value, not a dp value like the text padding.
        CircularProgress(
            labelPosition = position,
            size = dotSize / 2,
            padding = smallSpacing,
            color = labelColor,
            modifier = Modifier.fillMaxHeight()
        )

        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1f gives the text all the width left after the indicator and the 10 dp spacer.
        TextSurface.TextCompose(
            text = text,
            style = style,
            modifier = Modifier
                .padding(labelPadding)
                .wrapContentHeight()
                .weight(fill = true, weight = 1f),
            color = color,
        )
    }
}
