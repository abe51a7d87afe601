/*
 * Draws a breaking-news card: a header row with the section title, an icon and a "see all" link,
 * then a horizontal pager with one page per card list, then a dot indicator. NewsSection computes
 * the page count and the longest list length once per cards value. It passes that length to every
 * page, so NewsItemList pads shorter pages with empty rows. Each row is a NewsItem with fixed line
 * counts, so pages keep one height while swiping. Clicking an article reports it together with its
 * page's whole list.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.editorial.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Three copies of one fixture that differ only in title length, covering one-line, two-line and
 * overflowing titles.
 */
private val ArticleFixturesItems =
    persistentListOf(
        ArticleFixtures.featuredArticle.copy(
            title = "A short item",
        ),
        ArticleFixtures.featuredArticle.copy(
            title =
                "A very long item that will probably not fit in one line, " +
                    "and maybe not even in two lines, but what about 3?",
        ),
        ArticleFixtures.featuredArticle.copy(
            title = "A normal long item that should be two lines",
        ),
    )

/**
 * Preview section holding a single page built from the three fixture articles.
 */
private val BreakingNewsPreviewData =
    BreakingNewsData(
        title = "Breaking news",
        cards =
            persistentListOf(
                ArticleFixturesItems,
            ),
    )

private const val DefaultIndex = 0

/**
 * section.cards must hold at least one list, because maxOf throws on an empty collection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewsSection(
    onArticleClick: (FeaturedArticle, List<FeaturedArticle>) -> Unit,
    onSeeAllClick: (SeeAllAction) -> Unit,
    section: BreakingNewsData,
    modifier: Modifier = Modifier,
) {
    // Keyed on section.cards, so both values are recomputed only when the card lists change.
    val pageCount = remember(section.cards) { section.cards.size }
    // Longest page size: with pages of 3 and 5 articles this gives 5, so the first page gets 2
    // empty rows.
    val maxNumberOfArticles = remember(section.cards) { section.cards.maxOf { it.size } }
    // Shared by the pager and PagerIndicator, so the indicator follows the current page.
    val pagerState = rememberPagerState()
    // The clip comes before background, so the rectangular fill is cut to the rounded corners.
    Column(
        modifier =
            modifier.then(
                Modifier
                    .clip(RoundedCornerShape(CardCornerSize))
                    .background(AppTheme.colors.background, RectangleShape)
                    .fillMaxWidth(),
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            BreakingNewsHeader(section)
            // Remembered per callback and title, so the click lambda keeps the same instance
            // across recompositions.
            val onSeeAll = remember(onSeeAllClick, section.title) { { onSeeAllClick(SeeAllAction(section.title)) } }
            Text(
                text = stringResource(R.string.generic_seeAll),
                style = AppTheme.typography.link,
                modifier =
                    Modifier
                        .clickable {
                            onSeeAll()
                        },
            )
        }

        // Overscroll effect is disabled for the pager
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Page N shows section.cards[N], and a clicked item is reported with that same list as
            // its context.
            HorizontalPager(
                pageCount = pageCount,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
            ) { page ->
                NewsItemList(
                    onItemClick = { item -> onArticleClick(item, section.cards[page]) },
                    items = section.cards[page],
                    count = maxNumberOfArticles,
                )
            }
        }

        // Reads the shared pagerState, so it tracks swipes without state of its own.
        PagerIndicator(
            pagerState = pagerState,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 32.dp),
            activeColor = AppTheme.colors.accent,
            inactiveColor = AppTheme.colors.inactive,
            indicatorWidth = 8.dp,
            indicatorHeight = 8.dp,
            spacing = 16.dp,
        )
    }
}

/**
 * With count 3 and 2 items, getOrNull yields a null third entry, which NewsItem draws blank.
 */
@Composable
private fun NewsItemList(
    onItemClick: (FeaturedArticle) -> Unit,
    items: ImmutableList<FeaturedArticle>,
    count: Int,
) {
    // Every page shows the same number of rows; missing articles become empty rows
    val paddedItems = remember(items) { List(count) { index -> items.getOrNull(index) } }
    // Only the final padded row is marked last, so it alone hides its divider.
    Column {
        paddedItems.forEachIndexed { innerIndex, item ->
            NewsItem(
                onItemClick = onItemClick,
                isLast = innerIndex == paddedItems.lastIndex,
                item = item,
            )
        }
    }
}

/**
 * Draws one article row, or an empty placeholder of the same height when item is null.
 */
@Composable
private fun NewsItem(
    onItemClick: (FeaturedArticle) -> Unit,
    isLast: Boolean,
    item: FeaturedArticle?,
) {
    // A null item falls back to empty strings, so the Text slots still take their minLines height.
    val title = item?.title ?: ""
    val subtitle = item?.subtitle ?: ""
    // Clicks are disabled for null rows, and the let guard also keeps null from reaching
    // onItemClick.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(item != null) { item?.let(onItemClick) }
                .padding(horizontal = 16.dp),
    ) {
        Spacer(Modifier.height(10.dp))
        // minLines equals maxLines, so every title takes exactly three lines: short titles are
        // padded and long ones ellipsized.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.itemTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
        )
        Spacer(Modifier.height(2.dp))
        // The subtitle is held to exactly one line the same way.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.itemSubtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1,
        )
        Spacer(Modifier.height(16.dp))
        // The divider is always laid out to keep heights equal, but it is drawn transparent for
        // empty rows and for the last row.
        Divider(
            color = if (item != null && !isLast) AppTheme.colors.divider else Color.Transparent,
            startIndent = 0.dp,
        )
    }
}

/**
 * Shows the title in upper case next to an icon; the null contentDescription marks the icon as
 * decorative for accessibility.
 */
@Composable
private fun BreakingNewsHeader(section: BreakingNewsData) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = section.title.uppercase(),
            style = AppTheme.typography.sectionHeader,
        )
        Spacer(Modifier.width(7.dp))
        Icon(
            painter = painterResource(R.drawable.ic_breaking_news),
            contentDescription = null,
            modifier = Modifier.size(width = 13.dp, height = 22.dp),
            tint = AppTheme.colors.accent,
        )
    }
}
