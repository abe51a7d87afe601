/*
 * Draws a clickable row with a spinner, shown according to loading, then a gap, then text in the
 * highlight color. The row is clipped to 4.dp rounded corners before click handling is added.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacer gets this padding on every side and has no size of its own, so it is 20.dp wide and
 * 20.dp tall (10 + 10).
 */
private val PADDING = 10.dp

@Composable
internal fun MainContent(
    text: String,
    highlight: Color,
    textStyle: TextStyle,
    loading: Boolean,
    contentParams: ContentParams,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    spinnerSize: Dp = 20.dp
) {
    // clip comes before clickable so the press indication is bounded by the rounded shape.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(size = 4.dp))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner is centered vertically, while the text below is aligned to the row's bottom
        // edge.
        OWSpinnerAlternative(
            show = loading,
            size = spinnerSize,
            contentParams = contentParams,
            modifier = Modifier.align(alignment = Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.padding(all = PADDING))
        // The caller's modifier is applied to the row only.
        OWText(
            text = text,
            textStyle = textStyle.defaultTextStyle(),
            modifier = Modifier.align(alignment = Alignment.Bottom),
            color = highlight,
            textAlign = TextAlign.Start
        )
    }
}
