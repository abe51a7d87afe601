package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Renders one card of a [renderCardList] row.
 *
 * @param title title of the card on the other side of the row
 * @param isSingle adds extra bottom padding and rounds the bottom corners of the card
 * @param isLeftSide elements are skewed in equal halves, so pass this
 * parameter appropriately
 * @param onClick lambda that does any sort of data manipulations based on cards being clicked
 * @param bannerBgGradient background colour of the card
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RowScope.renderCardContent(
    card: MatchCardData,
    title: String,
    isSingle: Boolean,
    isLeftSide: Boolean,
    onClick: (clickedCard: MatchCardData) -> Unit,
    bannerBgGradient: Color,
) {
    val verticalPadding = 12.dp
    // A single row gets 32dp of bottom padding, other rows the same 12dp as the top.
    val paddingForSingle = if (isSingle) 32.dp else verticalPadding
    // Inner edges get 8dp and outer edges 16dp. Example: left end 8dp plus right start 8dp gives a
    // 16dp gap, matching the outer 16dp.
    val paddingForLeftSide = if (isLeftSide) 8.dp else 16.dp
    val firstTag = card.tags.firstOrNull()
    val isAlternate = card.display.isAlternate()
    // Weight 1 with fill on both cards splits the row into equal halves.
    var modifier = androidx.compose.foundation.layout.i.r(Modifier.weight(1f, true))
    // Only the outer bottom corner is rounded, bottomStart on the left card and bottomEnd on the
    // right, so the pair reads as one shape.
    if (isSingle) {
        modifier = modifier
            .padding(bottom = 8.dp)
            .clip(
                RoundedCornerShape(
                    bottomEnd = if (isLeftSide) 0.dp else MatchCardDefaults.CornerRadius,
                    bottomStart = if (isLeftSide) MatchCardDefaults.CornerRadius else 0.dp,
                )
            )
    }

    // Background and click target come before the inner padding, so the whole padded card is
    // coloured and clickable. The earlier clip also rounds the background.
    Column(
        modifier = modifier
            .background(bannerBgGradient)
            .clickable {
                onClick(card)
            }
            .padding(
                start = if (isLeftSide) 16.dp else 8.dp,
                top = verticalPadding,
                end = paddingForLeftSide,
                bottom = paddingForSingle,
            ),
        verticalArrangement = Arrangement.spacedBy(verticalPadding),
    ) {
        // The aspect ratio ties the media height to the card width.
        MediaFrame(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.6734693f),
            media = card.media,
            size = MediaSize.Medium,
        ) {
            NetworkImage(
                url = card.imageUrl,
                modifier = Modifier.clip(RoundedCornerShape(4)).fillMaxSize(),
                options = rememberImageOptions(placeholder = LocalImageDefaults.current.placeholder),
                mode = ImageMode.Fixed(0),
            )
        }
        Box {
            val textStyle = LocalAppTheme.current.titleStyle()
            if (isAlternate) {
                AlternateTitleText(text = card.title, maxLines = 3, style = textStyle)
            } else {
                TitleText(text = card.title, maxLines = 3, style = textStyle)
            }
            // The other card's title is laid out in the same Box with the same style and line
            // limit, so the Box takes the taller height and both title areas match.
            HeightPlaceholderText(text = title, style = textStyle, maxLines = 3)
        }
        // Only the first tag is shown. Without one, a placeholder row still takes the space, so
        // both cards keep the same height.
        firstTag?.let { banner ->
            LabelledRow(
                label = banner,
                labelStyle = LocalAppTheme.current.tagStyle(),
                accent = card.tagAccent,
            )
        } ?: run {
            // Takes the space of a tag without showing one
            LabelledRow(
                label = CardTag(TagId(""), TagType.Category, ""),
                modifier = Modifier.alpha(0f).semantics { invisibleToUser() },
                labelStyle = LocalAppTheme.current.tagStyle(),
                accent = card.tagAccent,
            )
        }
    }
}

/**
 * Renders two cards side by side.
 * @param cardA the left side card that's rendered
 * @param cardB the right side card that's rendered
 * @param isSingle passed on to both cards
 * @param onClick lambda that does any sort of data manipulations based on cards being clicked
 * @param bannerBgGradient background colour of the cards
 */
@Composable
fun renderCardList(
    cardA: MatchCardData,
    cardB: MatchCardData,
    isSingle: Boolean,
    onClick: (clickedCard: MatchCardData) -> Unit,
    bannerBgGradient: Color = MatchCardDefaults.backgroundColor(),
) {
    Row(
        modifier = androidx.compose.foundation.layout.i.r(Modifier)
            .fillMaxWidth()
            .background(ColorTokens.CardListBackground),
    ) {
        // Each card receives the other card's title so both can reserve the same title height.
        renderCardContent(
            card = cardA,
            title = cardB.title,
            isSingle = isSingle,
            isLeftSide = true,
            onClick = onClick,
            bannerBgGradient = bannerBgGradient,
        )
        // onClick is given whichever card was tapped.
        renderCardContent(
            card = cardB,
            title = cardA.title,
            isSingle = isSingle,
            isLeftSide = false,
            onClick = onClick,
            bannerBgGradient = bannerBgGradient,
        )
    }
}
