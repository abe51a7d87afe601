/*
 * Renders a section header as a vertical stack: an upper-cased title on a card-colored strip, an
 * optional big-match card built from the bigMatch pair, and a bottom spacer. The spacer is 32dp
 * only when showTrending is set and bigMatch is null, and 0dp otherwise. When showTrending is set,
 * the whole stack sits inside a CardSurface.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.Pair

@Composable
fun MatchSectionHeader(
    showTrending: Boolean,
    titleRes: Int,
    modifier: Modifier = Modifier,
    bigMatch: Pair<BigMatchWidgetData, BigMatchDetails>? = null,
) {
    // The caller's modifier applies to this outer Column, not to the title strip, which builds its
    // own modifier.
    Column(
        modifier = modifier
    ) {
        // Title, optional big match card and bottom spacer; wrapped in a card surface when trending
        val content: @Composable () -> Unit = {
            val boxHeight = remember(showTrending, bigMatch) { if (showTrending && bigMatch == null) 32.dp else 0.dp }
            val title = stringResource(titleRes).uppercase(Locale.ROOT)
            val textColor = AppTheme.colors.cardText
            val textStyle = AppTheme.typography.header
            TextSurface(
                text = title,
                style = textStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(cornerShape(AppTheme.dimens.cornerRadius))
                    .background(AppTheme.colors.cardBackground, RectangleShape)
                    .padding(
                        start = AppTheme.dimens.horizontalPadding,
                        top = 16.dp,
                        end = AppTheme.dimens.horizontalPadding,
                    ),
                color = textColor,
                textAlign = TextAlign.Start,
            )
            bigMatch?.let { (widgetData, matchDetails) ->
                val cardState = bigMatchCardState(widgetData, BigMatchSection.Type.Trending, false)
                // remember keeps the same no-op click lambda across recompositions, so MatchCard
                // is not handed a new instance on each pass.
                val onItemClick = remember<(Any?) -> Unit> { {} }
                MatchCard(
                    cardState,
                    matchDetails,
                    onItemClick,
                    "newBigMatch",
                    true,
                )
            }
            Spacer(
                Modifier
                    .background(AppTheme.colors.cardBackground, RectangleShape)
                    .fillMaxWidth()
                    .height(boxHeight)
            )
        }
        // For example, showTrending true with bigMatch null gives a card surface with a 32dp
        // spacer, while showTrending false gives the bare content with a 0dp spacer.
        if (showTrending) {
            // The surface color comes from LocalColorScheme, while the title strip and spacer use
            // AppTheme.colors.cardBackground.
            CardSurface(color = LocalColorScheme.current.cardBackground) {
                content()
            }
        } else {
            content()
        }
    }
}
