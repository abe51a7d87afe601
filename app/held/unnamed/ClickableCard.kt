/*
 * Draws one tappable match card as a row. On the left is a column with the title, animated through
 * LiveBadge when the match is live, and an optional label row for the first badge. A fixed gap
 * follows, then a MatchTag with its overlay on the right. Tapping anywhere on the card passes the
 * same match back through onClick. The selected flag adds bottom space, a bottom margin and
 * rounded bottom corners.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ClickableCard(
    color: Color = defaultContentColor(),
    modifier: Modifier = Modifier,
    match: MatchCardData,
    onClick: (MatchCardData) -> Unit,
    selected: Boolean
) {
    // Only the first badge is shown; an empty list yields null and no label row.
    val badge = match.badges.firstOrNull()
    val isLive = match.liveStatus.isLive()

    val topPadding = 12.dp
    val bottomPadding = if (selected) 32.dp else topPadding
    // Minimum intrinsic height gives the row a bounded height, so the column's fillMaxHeight and
    // the title's weight have something to fill.
    val baseModifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
    // A selected card gets a bottom margin and rounded bottom corners
    val bottomCurveModifier = if (selected) {
        baseModifier
            .padding(bottom = 8.dp)
            .clip(RoundedCornersFactory.of(bottomEnd = cardCornerRadius, bottomStart = cardCornerRadius))
    } else {
        baseModifier
    }

    // Clip comes before background, so the fill follows the rounded corners, and padding comes
    // after clickable, so the padded area is also tappable.
    Row(
        modifier = modifier.then(
            bottomCurveModifier
                .background(color, Shapes.rectangle)
                .clickable { onClick(match) }
                .padding(16.dp, topPadding, 16.dp, bottomPadding)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.66 and 0.33 weights split the width left after the 16 dp gap roughly two to one
        // between text and tag.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.66f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val accentColors = LocalAccentColors.current
            val textStyle = titleTextStyle()
            if (isLive) {
                LiveBadge(
                    text = match.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    maxLines = 3,
                    style = textStyle,
                    animate = true
                )
            } else {
                AppText(
                    text = match.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    maxLines = 3,
                    style = textStyle
                )
            }

            if (badge != null) {
                SpacerBox(Modifier.height(8.dp))
                LabelledRow(specs = badge, label = match.label, color = accentColors.labelColor())
            }
        }

        SpacerBox(Modifier.width(16.dp))

        // Aspect ratio is width over height, so a tag 106 dp wide is 76 dp tall.
        MatchTag(
            Modifier
                .weight(0.33f, true)
                .aspectRatio(1.3947368f),
            matchScore = match.score,
            size = MatchTagSize.Small
        ) {
            MatchTagOverlay(match)
        }
    }
}
