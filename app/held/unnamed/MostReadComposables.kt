/*
 * Shows a swipeable "most read" carousel. MostReadWidget draws an uppercase heading above
 * ArticleSection. ArticleSection restores a saved page and shares one PagerState between the
 * ArticlesRow pager and a dot indicator, so both always show the same page. In ArticlesRow, cards
 * fade and drop as they move away from the centre. Tapping the centred card calls onClick, while
 * tapping a side card scrolls to that card. The current page is written back through
 * LocalSelectedEntity when the lifecycle stops and again when the effect is disposed.
 */
@file:OptIn(ExperimentalPagerApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.nornera.mobile.android.feature.editorial.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

private val articles = persistentListOf(
    MatchCardData(
        ContentId("uuid_1"),
        ArticleCard.Size.Standard,
        ImageUrl("https://images.sports-news.example/articles/sample.png?width=810&quality=80&auto=webp&format=pjpg"),
        "Great article 1",
        "",
        "",
        "",
        ArticleTag.None,
        null,
        true,
        0,
    ),
    MatchCardData(
        ContentId("uuid_2"),
        ArticleCard.Size.Standard,
        ImageUrl("https://images.sports-news.example/articles/sample.png?width=810&quality=80&auto=webp&format=pjpg"),
        "Great article 2",
        "",
        "",
        "",
        ArticleTag.None,
        null,
        true,
        0,
    ),
    MatchCardData(
        ContentId("uuid_3"),
        ArticleCard.Size.Standard,
        ImageUrl("https://images.sports-news.example/articles/sample.png?width=810&quality=80&auto=webp&format=pjpg"),
        "Great article 3",
        "",
        "",
        "",
        ArticleTag.None,
        null,
        true,
        0,
    ),
)

@Composable
private fun ArticlesRow(
    items: ImmutableList<MatchCardData>,
    scrollState: PagerState,
    onClick: (MatchCardData) -> Unit,
) {
    val view = LocalView.current
    val shape = RoundedCornerShape(4)
    val scope = rememberCoroutineScope()
    val modifier = Modifier.onTouchEvent(view)

    // The 48dp horizontal content padding narrows each page, so the neighbouring cards show at
    // both edges and can be tapped.
    HorizontalPager(
        count = items.size,
        modifier = modifier,
        state = scrollState,
        contentPadding = PaddingValues(horizontal = 48.dp),
    ) { page ->
        val item = items[page]
        // Only the current page opens the article; the other pages scroll into view.
        val clickModifier = remember(page, scrollState.currentPage) {
            if (page == scrollState.currentPage) {
                Modifier.clickable { onClick(item) }
            } else {
                Modifier
            }
        }
        val scrollModifier = remember(page, scrollState.currentPage) {
            if (page != scrollState.currentPage) {
                // The scroll runs in the composition's coroutine scope, so an animation still in
                // progress is cancelled if this composable leaves the screen.
                Modifier.clickableWithoutIndication({ scope.launch { scrollState.animateScrollToPage(page) } }, true)
            } else {
                Modifier
            }
        }
        Column(
            modifier = scrollModifier.then(
                Modifier.graphicsLayer {
                    // The distance from the centre is clamped to 0..1, so alpha runs from 1.0 for
                    // the centred page down to 0.5 for a page one or more positions away.
                    val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue.coerceIn(0f, 1f)
                    alpha = 1f - pageOffset / 2
                }
            ),
        ) {
            val titleLines = rememberLineCount(0)
            val titleStyle = LocalAppTypography.current.cardTitle
            Column(
                modifier = Modifier
                    .clip(shape)
                    .border(1.dp, LocalAppColors.current.border, shape)
                    .offset {
                        // This offset is not clamped: a page one position away drops 16dp and a
                        // page two positions away drops 32dp.
                        IntOffset(
                            x = 0,
                            y = (calculateCurrentOffsetForPage(page).absoluteValue * 16.dp.toPx()).roundToInt(),
                        )
                    }
                    .then(clickModifier),
            ) {
                NetworkImage(item.image, Modifier.aspectRatio(1.8300654f))
                TextSurfaceText(
                    text = item.title,
                    style = titleStyle,
                    modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    onTextLayout = { titleLines.count.value = it.lineCount },
                )
            }
            // maxOf on strings picks the lexicographically greatest title, not the longest one;
            // for "Great article 1".."Great article 3" it picks "Great article 3".
            val maxTitle = remember(items) { items.maxOf { it.title } }
            // Passes 3 minus the lines the title actually used, so a one-line title asks for 2
            // more lines, and a title at the three-line maximum asks for 0.
            TextLineFiller(
                text = maxTitle,
                style = titleStyle,
                lines = 3 - titleLines.count.value,
            )
        }
    }
}

@Composable
private fun ArticleSection(
    contentId: ContentId,
    articles: PersistentList<MatchCardData>,
    onClick: (MatchCardData) -> Unit,
) {
    // Wrapping the owner in rememberUpdatedState lets the effect read the latest owner without
    // restarting on every change.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val selectedEntity = LocalSelectedEntity.current
    // Read once per composition instance and clamped to a valid index, e.g. a saved page of 7 with
    // 3 articles starts on page 2. The list must not be empty, because coerceIn throws on the
    // empty range 0..-1.
    val initialPage = remember { selectedEntity.savedPage(contentId).coerceIn(articles.indices) }
    val pagerState = rememberPagerState(initialPage)
    // Keyed on contentId: a new id disposes the old effect, which saves and unregisters it, and
    // then registers a fresh observer for the new id.
    DisposableEffect(contentId) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // Saving on ON_STOP keeps the page even if the process is later killed without the
                // effect ever being disposed.
                selectedEntity.savePage(contentId, pagerState.currentPage)
            }
        }
        lifecycle.addObserver(observer)
        // Returning this result ties observer removal and the final page save to the effect's
        // disposal.
        ObserverDisposable(lifecycle, observer, selectedEntity, contentId, pagerState)
    }

    Column {
        ArticlesRow(articles, pagerState, onClick)
        // Shares pagerState with the row above, so the highlighted dot always follows the page
        // shown.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 30.dp, end = 16.dp),
            activeColor = LocalAppColors.current.accent,
            inactiveColor = LocalAppColors.current.border,
            indicatorWidth = 13.dp,
            indicatorHeight = 13.dp,
            spacing = 18.dp,
        )
    }
}

@Composable
internal fun MostReadWidget(
    hidden: Boolean,
    contentId: ContentId,
    data: MostReadWidgetData,
    onClick: (MatchCardData) -> Unit,
) {
    // Returning early emits nothing, so a hidden widget takes no space in the layout.
    if (hidden) return

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(top = 8.dp)
            .testTag("MOST_READ_WIDGET"),
    ) {
        // The heading comes from a string resource and is upper-cased at runtime using the default
        // locale.
        TextSurfaceText(
            text = stringResource(R.string.component_trendingNews_mostRead).uppercase(),
            style = LocalAppTypography.current.sectionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = LocalAppColors.current.accent,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        ArticleSection(
            contentId = contentId,
            articles = data.cards,
            onClick = onClick
        )
        Spacer(Modifier.height(30.dp))
    }
}
