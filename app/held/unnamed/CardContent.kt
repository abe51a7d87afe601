/*
 * Draws a match card as a surface holding a full-width row that reports every tap with the card's
 * data. The title is drawn highlighted or plain, depending on whether the card state is enabled.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CardContent(
    data: MatchCardData,
    onClick: (MatchCardData) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = defaultContentColor()
) {
    // This value only decides which title composable is drawn below. The click handler on the row
    // is attached either way.
    val isClickable: Boolean = data.state.isEnabled()

    CardSurface(
        modifier = modifier,
        color = color
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick(data)
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isClickable) {
                // Setting both minLines and maxLines to 3 reserves exactly three lines of height,
                // so titles of any length give the same card height. Text longer than that is cut
                // after the third line.
                HighlightedTitle(
                    text = data.title,
                    maxLines = 3,
                    minLines = 3,
                    alignment = Alignment.CenterStart,
                    style = AppTextStyles.body
                )
            } else {
                CardTitle(
                    text = data.title,
                    maxLines = 3,
                    minLines = 3,
                    alignment = Alignment.CenterStart,
                    style = AppTextStyles.body
                )
            }
        }
    }
}
