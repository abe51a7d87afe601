/*
 * Draws a full-width row with 16dp padding that holds an optional uppercase label and an optional
 * single-line caption; a null argument leaves its part out.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.unit.dp

@Composable
fun ContentLabelComposable(label: ItemName?, caption: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Bottom
    ) {
        label?.let {
            // Weight 1 gives the label all width the caption does not take, so the caption keeps
            // its natural size at the row's end.
            TextSurface.AlignedText(text = resolveText(it).uppercase(),
                style = AppTheme.typography.labelStyle,
                modifier = Modifier.alignBy(FirstBaseline).weight(1f),
                color = AppTheme.colors.textColor,
                alignment = Alignment.BottomStart,
                singleLine = true
            )
        }

        caption?.let {
            TextSurface.StyledText(
                text = it,
                style = AppTheme.typography.captionStyle,
                modifier = Modifier.alignBy(FirstBaseline),
                color = AppTheme.colors.textColor,
                maxLines = 1
            )
        }
    }
}
