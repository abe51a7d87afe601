/*
 * Lays out a horizontal banner, vertically centred and packed to the start: a pulsing live
 * indicator, then an empty box padded by spacing dp on every side to act as a gap, then text drawn
 * through LinkStyledText in the given colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun showAppealBanner(
    text: String,
    color: Long,
    style: TextStyle,
    spacing: Float,
    alpha: Float,
    modifier: Modifier = Modifier,
    indicatorColor: Long = LocalColorScheme.defaultIndicatorColor,
    clickable: Boolean = true,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LiveIndicator(
            indicatorColor = alpha,
            color = indicatorColor,
            pulse = true,
        )
        SpacerBox(
            modifier =
                Modifier.padding(spacing.dp),
        )
        // The style is cached per style and clickable pair. When the banner is clickable, the
        // style goes through defaultTextStyle; otherwise it is used exactly as passed.
        val displayStyle =
            remember(style, clickable) {
                if (clickable) {
                    defaultTextStyle(style)
                } else {
                    style
                }
            }
        LinkStyledText(
            string = text,
            style = displayStyle,
            color = color,
        )
    }
}
