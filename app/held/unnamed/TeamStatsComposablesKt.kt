/*
 * Renders a promo widget item as a rounded, coloured banner holding an optional background image,
 * an optional logo, an upper-cased headline and a clickable call to action. showScoreSelector
 * builds a ScoreSelectorCallback from the injected tracker and view model and passes it to
 * showTeamBanner as the selection handler. showTeamBanner draws the clipped background and hands
 * the content column to showStatRow. showStatRow passes only the CTA url to that handler when the
 * CTA is clicked.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject

@Composable
internal fun showStatRow(
    logo: SizedImageSource?,
    text: FeedItem2.PromoWidgetItem.PromoText,
    cta: FeedItem2.PromoWidgetItem.PromoCta,
    tint: Color,
    onClick: (String) -> Unit
) {
    Column(
        Modifier.fillMaxWidth().padding(32.dp).wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is optional and is tinted with the banner colour passed down from
        // showTeamBanner.
        if (logo != null) {
            SizedImage(logo, modifier = Modifier.padding(horizontal = 32.dp), tint = tint)
        }
        // The headline is upper-cased for display whatever the case of text.value, and its colour
        // comes from the item's own colour string.
        StyledText(
            text.value.uppercase(),
            AppTypography.fontStyleProvider.current.getProvider2(),
            color = parseColor(text.color),
            textAlign = TextAlign.Center
        )
        // The CTA text, text colour and background colour all come from the cta item, and a click
        // forwards cta.url rather than the text.
        ClickableText(
            cta.text,
            onClick = {
                onClick(cta.url)
            },
            modifier = Modifier.fillMaxWidth(),
            textColor = parseColor(cta.textColor),
            style = AppTypography.fontStyleProvider.current.getButtonStyle(),
            backgroundColor = parseColor(cta.backgroundColor)
        )
    }
}

@Composable
fun showScoreSelector(
    item: FeedItem2.PromoWidgetItem,
    padding: PaddingValues = PaddingValues(bottom = 8.dp),
    viewModel: ScoreSelectorViewModel = koinInject(),
    event: AnalyticsTracker.Event,
    tracker: AnalyticsTracker = koinInject()
) {
    // Keyed on tracker, event and viewModel, so the callback is rebuilt only when one of them
    // changes, not on every recomposition.
    val callback = remember(tracker, event, viewModel) {
        ScoreSelectorCallback(
            tracker,
            event,
            viewModel
        )
    }
    return showTeamBanner(item, padding, callback)
}

@Composable
fun showTeamBanner(
    item: FeedItem2.PromoWidgetItem,
    padding: PaddingValues = PaddingValues(bottom = 8.dp),
    onSelected: (String) -> Unit
) {
    val background = item.background
    // The parsed colour is cached per background.color string and is used both as the column fill
    // and as the tint for the background image and logo.
    val backGroundColor = remember(background.color) { parseColor(background.color) }
    Column(
        Modifier.padding(padding)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(backGroundColor, Shapes.rectangle)
    ) {
        // When a background image is present, it is drawn above the text column and fills the
        // banner width.
        background.image?.let { SizedImage(it, modifier = Modifier.fillMaxWidth(), tint = backGroundColor) }
        return showStatRow(item.logo, item.text, item.cta, backGroundColor, onSelected)
    }
}
