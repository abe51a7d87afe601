/*
 * Draws one tappable prediction card as a row. A title column and a media thumbnail share the
 * width left after a 16dp gap in a 55:45 split. Live matches show the title through LiveBadge and
 * other matches through AppText. A sport tag row appears only when the header list has an element.
 * Highlighting adds an outer bottom gap, rounded bottom corners and extra inner bottom padding,
 * and tapping anywhere on the row passes the same MatchCardData back to onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
internal fun PredictionOptionCard(
    matchCardData: MatchCardData,
    highlighted: Boolean,
    onClick: (MatchCardData) -> Unit,
    backgroundColor: Color = predictorCardColor(),
) {
    // Only the first header entry becomes the tag; an empty header hides the whole tag row.
    val sport = matchCardData.header.firstOrNull()
    val isInPlayStatus = matchCardData.status.isInPlay()

    // Modifier order matters here: the padding that comes after clickable lies inside the
    // tappable, coloured area, and the bottom padding grows from 12dp to 32dp when the card is
    // highlighted.
    Row(
        androidx.compose.foundation.layout.e.a(Modifier)
            .fillMaxWidth()
            .let {
                // The highlighted card gets a gap below it and rounded bottom corners
                if (highlighted) {
                    // Applying this padding before the clip and background keeps the 8dp gap
                    // outside the rounded, coloured and clickable area.
                    it.padding(bottom = 8.dp)
                        .clip(
                            RoundedCornerShape(
                                bottomStart = PredictorCardCornerRadius,
                                bottomEnd = PredictorCardCornerRadius,
                            ),
                        )
                } else {
                    it
                }
            }
            .background(backgroundColor, RectangleShape)
            .clickable { onClick(matchCardData) }
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = if (highlighted) 32.dp else 12.dp,
            ),
    ) {
        Column(
            Modifier.fillMaxHeight().weight(0.55f, true),
        ) {
            val titleStyle = LocalAppTypography.current.title
            // Both branches give the title weight 1f in the column, so it fills the height the tag
            // row leaves and shows at most 3 lines.
            if (isInPlayStatus) {
                LiveBadge(
                    text = matchCardData.title,
                    modifier = Modifier.fillMaxWidth().weight(1f, true),
                    maxLines = 3,
                    style = titleStyle,
                    isLive = true,
                )
            } else {
                AppText(
                    text = matchCardData.title,
                    modifier = Modifier.fillMaxWidth().weight(1f, true),
                    maxLines = 3,
                    style = titleStyle,
                )
            }
            if (sport != null) {
                Spacer(modifier = Modifier.height(8.dp))
                LabelledRow(
                    tag = sport,
                    style = LocalAppTypography.current.caption,
                    text = matchCardData.subtitle,
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The height follows from the width given by the weight; a 158dp-wide thumbnail is about
        // 100dp tall.
        MediaThumbnail(
            Modifier.weight(0.45f, true).aspectRatio(1.5769231f),
            matchCardData.mediaType,
            ThumbnailSize.Medium,
        ) {
            // The visible corner rounding comes from the 4dp clip on the modifier.
            ImageFromUrl(
                url = matchCardData.image,
                modifier = Modifier.clip(RoundedCornerShape(4.dp)).fillMaxSize(),
                placeholder = rememberPlaceholder(drawable = LocalImageResources.current.placeholder),
                transformation = ImageTransformation.RoundedCorners(0),
            )
        }
    }
}
