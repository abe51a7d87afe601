package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.android.R
import org.koin.androidx.compose.koinViewModel

/**
 * The Trending page: the served home page's card groups, each under its headline, their cards drawn
 * as the feeds draw theirs (a tap opens the article, with the page's cards to swipe); a group with a
 * link ends with its "More news" button (MoreNewsClickHandler).
 */
@Composable
fun TrendingScreen(listState: LazyListState, modifier: Modifier = Modifier, viewModel: TrendingViewModel = koinViewModel()) {
    PageLoadScreen(viewModel) { homePage ->
        val groups = homePage.elements.filterIsInstance<GetTrendingQuery.CardGroupElement>().map { it.onCardGroup }
        val groupCards = groups.map { group -> group.cards.filterNotNull().map { MyFeedNewsFragment.Card(it.disqusThreadId, it.typename, it.cardFragment) } }
        val cards = groupCards.flatten()
        LazyColumn(modifier.fillMaxSize().testTag("TrendingList"), listState) {
            groups.forEachIndexed { index, group ->
                group.headline?.let { headline ->
                    item { Text(headline, Modifier.padding(16.dp), AppTheme.colors.textPrimary, style = AppTheme.typography.sectionHeader) }
                }
                feedItems({ viewModel.onArticleClick(it, cards) }, {}, {}, groupCards[index], FeedListKind.MyFeed)
                group.link?.let { link ->
                    item {
                        TextButton({ MoreNewsClickHandler(viewModel)(MoreDetails(group.headline.orEmpty(), ContentUuid(link.id), MoreDetailsType.NEWS)) }) {
                            Text(stringResource(R.string.trending_more_news))
                        }
                    }
                }
            }
        }
    }
}
