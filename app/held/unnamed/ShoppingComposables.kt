/*
 * Draws the team shopping block: an uppercase title, a horizontal pager with one card per
 * MatchCardData, and an indicator below it. ShoppingSection owns the PagerState and hands the same
 * state to both the pager and RingsLoader. Each page is a ShoppingItem that shows an image, a
 * title and a description. Its button passes the item and the caller's LinkHandler to the list's
 * onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors

@Composable
fun ShoppingSection(
    details: SportsDataPageColors,
    data: ImmutableList<MatchCardData>,
    onClick: LinkHandler
) {
    // LandingPageColorBox hands its color set in as it, and the set's background fills the rounded
    // column.
    LandingPageColorBox(details) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(Color(it.background), RectangleShape)
                .padding(top = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeadlineText(
                text = StringResources.get(R.string.page_team_shopping_title).uppercase(),
                style = AppTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppTheme.colors.primary,
                alignment = Alignment.TopStart
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The count is read through a lambda, so the pager follows the current size of data;
            // an empty list gives no pages.
            val pagerState = rememberPagerState(pageCount = { data.size })
            // Pages are keyed by title, so titles must be distinct within data; two pages beyond
            // the viewport on each side stay composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.nestedScroll(PagerNestedScrollConnection),
                beyondViewportPageCount = 2,
                verticalAlignment = Alignment.Top,
                key = { index -> data[index].title }
            ) { page ->
                ShoppingItem(
                    shoppingItem = data[page],
                    dataSource = data,
                    onClick = onClick,
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Receives the same pagerState object as the pager above rather than a separate one.
            RingsLoader(
                pagerState,
                AppTheme.colors.primary,
                Modifier.padding(horizontal = 32.dp)
            )
        }
    }
}

/**
 * One pager page. dataSource is the full list the item came from, and it is used only to route the
 * button click.
 */
@Composable
fun ShoppingItem(
    shoppingItem: MatchCardData,
    dataSource: ItemCollection<MatchCardData>,
    onClick: LinkHandler
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderImage(
            url = shoppingItem.imageUrl,
            bannerImageModifier = Modifier.fillMaxWidth(),
            sizing = ImageSizing.Fixed(0),
            crossfade = true
        )

        Spacer(modifier = Modifier.height(20.dp))

        BodyText(
            text = shoppingItem.title,
            style = AppTheme.typography.titleMedium,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(12.dp))

        BodyText(
            text = shoppingItem.description,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The click goes through dataSource.onClick with this item and the handler, not straight
        // to onClick.
        CtaButton(
            text = StringResources.get(R.string.page_team_shopping_cta),
            onClick = {
                dataSource.onClick(shoppingItem, onClick)
            },
            color = AppTheme.colors.primary
        )
    }
}
