/*
 * Shows offers as a horizontal pager of cards with a page indicator below. BettingOffers reads the
 * offer list and reports the section once through an optional tracker. For each page it composes
 * BettingOfferPair, which stacks that page's cell with a back cell built from the offer retained
 * at first composition. Both cells take the page's offset state as their alpha. The back cell
 * keeps the front's spacing but has no logo and is hidden from accessibility, so only the front is
 * announced.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Both cells get the same offset state, so their opacity follows the pager together. The back cell
 * is composed second, so it is drawn above the front one in the Box.
 */
@Composable
public fun BettingOfferPair(
    front: ApsMetricsEventHolder,
    back: ApsMetricsEventHolder,
    callback: FullScreenAdCallback,
    offset: ValueProvider5<Float>,
) {
    Box(modifier = androidx.compose.foundation.layout.e.a(Modifier)) {
        BettingOfferCell(front, callback, offset, false)
        BettingOfferCell(back, callback, offset, true)
    }
}

@Composable
public fun BettingOfferCell(
    offer: ApsMetricsEventHolder,
    callback: FullScreenAdCallback,
    offset: ValueProvider5<Float>,
    isBack: Boolean,
) {
    // The back side is hidden from accessibility
    val sideModifier = if (isBack) {
        // Clearing semantics with an empty block removes the back cell and all its descendants
        // from the accessibility tree.
        Modifier.clearAndSetSemantics { }.layout(AxisMeasurePolicy(MeasureAxis.Both))
    } else {
        Modifier
    }

    var cardModifier = sideModifier
        .graphicsLayer { alpha = offset.value }
        .clipTo(roundedCorners(8.dp))
        .background(OffersTheme.colors.cardBackground)
    if (isBack) {
        cardModifier = cardModifier.wrapContentHeight()
    }
    // The back cell wraps its height and fills only the width, while the front cell fills both the
    // Box's height and its width.
    val sizedModifier = (if (!isBack) cardModifier.fillMaxHeight() else cardModifier).fillMaxWidth()

    Column(modifier = sizedModifier.cellDecoration { }) {
        if (isBack) {
            // An empty 46.dp spacer matches the logo's height, so the back cell's text and button
            // line up with the front without loading the image.
            Spacing(Modifier.height(46.dp))
        } else {
            NetworkImage(offer.brand.logoUrl, Modifier.height(46.dp), ImageScale.Fit)
        }
        Spacing(Modifier.height(8.dp))
        ThemedText(
            text = offer.title,
            style = OffersTheme.typography.title,
            color = OffersTheme.colors.textPrimary,
            modifier = if (isBack) Modifier.semantics(mergeDescendants = false) { } else Modifier,
        )
        Spacing(Modifier.height(12.dp))
        ThemedText(
            text = offer.description,
            style = OffersTheme.typography.body,
            color = OffersTheme.colors.textPrimary,
            modifier = if (isBack) Modifier.semantics(mergeDescendants = false) { } else Modifier,
        )
        // weight(1f) lets this spacer take the column's leftover height, pushing the button toward
        // the bottom of a stretched card.
        Spacing(Modifier.height(24.dp).weight(1f))

        val label = offer.action.label
        val buttonStyle = OffersTheme.typography.button
        val corner = PercentCorner(100)
        val pillShape = RoundedOutline(corner, corner, corner, corner)
        var buttonModifier = Modifier.fillMaxWidth()
        if (isBack) {
            buttonModifier = buttonModifier.clearAndSetSemantics { }.layout(AxisMeasurePolicy(MeasureAxis.Both))
        }
        OfferButton(
            text = label,
            onClick = { callback.onOfferClick(offer) },
            modifier = buttonModifier,
            textStyle = buttonStyle,
            shape = pillShape,
        )
    }
}

@Composable
public fun BettingOffers(
    offersState: MetricsCollector,
    callback: FullScreenAdCallback,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.then(
            Modifier.background(backgroundColor).padding(top = 8.dp, bottom = 24.dp),
        ),
    ) {
        // Nothing is shown without offers
        if (offersState.offers.isEmpty()) return

        // Any exception from the lookup becomes null, and the section tracking below is then
        // skipped.
        val tracker = (try {
            Injector.get(OffersTracker::class.java)
        } catch (e: Exception) {
            null
        }) as OffersTracker?
        LaunchedEffect(Unit) {
            tracker?.trackSection(OffersTracker.Section.TipsAndOffers, callback)
        }

        val offers = rememberLatest(offersState.offers)
        // The page count lambda reads offers.value, so the count follows the latest list.
        val pagerState = rememberPagingState { offers.value.size }
        // first() needs a non-empty list, which the early return above ensures. The value is set
        // only here, so later list changes do not replace the back offer.
        val backOffer = rememberRetained { mutableStateOf(offers.value.first()) }
        val pageSpacing = 16.dp
        val contentPadding = PaddingValues(horizontal = pageSpacing)

        val density = LocalScreenDensity.current
        val configuration = LocalConfiguration.current
        // Rounding to whole pixels and back snaps the width to the pixel grid. For example, 393 dp
        // at density 2.625 is 1031.625 px, which rounds to 1032 px, or about 393.14 dp.
        val pageWidth = rememberRetained {
            mutableStateOf(with(density) { configuration.screenWidthDp.dp.roundToPx().toDp() })
        }

        OffersPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().nestedScroll(OffersScrollConnection),
            contentPadding = contentPadding,
            pageSize = PageWidth.Fixed(pageWidth.value),
            pageSpacing = pageSpacing,
        ) { page ->
            val offer = offers.value[page]
            // Keyed by page, so each page keeps its own derived offset state, which reads
            // pagerState.pageOffset for that page.
            val offset = rememberRetained(page) { derivedStateOf { pagerState.pageOffset(page) } }
            BettingOfferPair(offer, backOffer.value, callback, offset)
        }

        Spacing(Modifier.height(24.dp))
        val indicatorActive = LocalOffersColors.current.indicatorActive
        val indicatorInactive = LocalOffersColors.current.indicatorInactive
        PageIndicator(
            pagerState,
            activeColor = indicatorActive,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            inactiveColor = indicatorInactive,
            style = IndicatorShape.Circles,
        )
    }
}
