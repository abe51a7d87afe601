/*
 * Draws one clickable card for a MatchCardData item. The card is a full-width column in the given
 * background color holding a rounded image box. Inside the box the image, a dark gradient and a
 * white title with an optional badge are stacked in that order. A click passes the item back
 * through onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ConversationCommentItem(
    backgroundColor: Color,
    onClick: (MatchCardData) -> Unit,
    item: MatchCardData,
    badge: Tag?
) {
    // The whole column, padding included, is the click target because clickable comes before
    // padding; the bottom padding is 4dp larger than the other sides.
    Column(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The box height is width / 1.3398438, so a 343dp-wide box is about 256dp tall whatever
        // the image or text size.
        Box(
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .aspectRatio(1.3398438f)
        ) {
            // Box draws its children in order, so the gradient and text below are drawn over this
            // image; the placeholder is passed in as its trailing content.
            MatchCardImage(
                modifier = Modifier.fillMaxSize(),
                image = item.image,
                size = ImageSize.Big
            ) {
                MatchCardImagePlaceholder(item)
            }
            // Darkening gradient over the image
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0f),
                                Color.Black.copy(alpha = 0.3f),
                                Color.Black.copy(alpha = 0.75f)
                            )
                        )
                    )
            )
            // Filling the box lets Arrangement.Bottom pin the title and badge to the lower edge,
            // where the gradient reaches alpha 0.75.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Capped at three lines, since the box height comes from its width and not from
                // the text.
                AppText(
                    text = item.title,
                    color = Color.White,
                    maxLines = 3,
                    style = LocalAppTypography.current.cardTitle
                )
                // With a null badge neither the 10dp spacer nor the label is added, so the title
                // sits alone at the bottom.
                badge?.let { tag ->
                    Spacer(modifier = Modifier.height(10.dp))
                    // The tag comes from the badge argument while the label text comes from the
                    // item itself.
                    StatusLabel(
                        tag = tag,
                        color = Color.White,
                        style = LocalAppTypography.current.cardLabel,
                        label = item.label
                    )
                }
            }
        }
    }
}
