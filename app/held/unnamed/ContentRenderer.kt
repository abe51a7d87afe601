/*
 * Turns a list of feed items into per-item content objects during composition and serves them back
 * by item. renderContent walks every item and builds a type-specific controller or renderer, most
 * of them wrapped in remember and some built from objects pulled from Koin. It then replaces the
 * whole snapshot-backed map in one step, and get scans that map for the requested item. Because
 * the map lives in mutable state, reads through get inside composition are observed when
 * renderContent publishes a new map. get works only for items that renderContent has already
 * mapped to a non-null value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import org.koin.compose.koinInject

internal class ContentRenderer : ItemResolver<FeedItem> {
    /**
     * Replaced as a whole on each renderContent call; items that reach the else branch stay in it
     * with a null value.
     */
    private var state by mutableStateOf(persistentMapOf<FeedItem, Any?>())

    override fun <T : FeedItem, R> get(item: T): R {
        // Linear scan that returns the first non-null value whose key equals item, and
        // firstNotNullOf throws NoSuchElementException when there is none. E.g. after rendering a
        // News item and an item of another type, get on the second item finds only a null and
        // throws. The cast to R is not checked here.
        return state.entries.firstNotNullOf { (key, value) ->
            value.takeIf { key == item }
        } as R
    }

    /** Builds the content of every item and keeps it for lookup through [get]. */
    @Composable
    fun renderContent(
        items: ListState<FeedItem>,
        onNewsClick: (MatchListFilter) -> Unit,
        filter: MatchListFilter,
        feedUrl: String,
        competition: CompetitionUuid,
        homeTeamImageUrl: ImageUrl,
        hasRecentMatch: ValueProvider<Boolean>,
        onEmptyDataAction: () -> Unit,
        onNoDataAction: (CompetitionMatchListGroup) -> Unit,
        listState: LazyListState,
    ) {
        // associateWith is inline, so the remember and koinInject calls run in this composable's
        // scope once per item, in list order; equal items collapse into one entry that keeps the
        // last computed value.
        state = items.associateWith { item ->
            when (item) {
                is FeedItem.News -> {
                    // Rebuilt only when the onNewsClick lambda instance changes, so the TextSpan
                    // key below stays stable across recompositions.
                    val onClick = remember(onNewsClick) {
                        NewsTabAction(onNewsClick)
                    }

                    val analyticsHandler: AnalyticsHandler = koinInject()
                    val navigator: Navigator = koinInject()

                    val analyticsKeys: AnalyticsKeys = koinInject()
                    // Filter, onClick, competition and feedUrl are keys; a change to the
                    // injected objects alone keeps the old TextSpan.
                    remember(filter, onClick, competition, feedUrl) {
                        TextSpan(
                            NewsClickAction(analyticsKeys, filter, onClick),
                            NewsItemFormatter(),
                            analyticsHandler,
                            navigator,
                            LatestNewsWidgetEvent(
                                analyticsKeys,
                                filter,
                                competition,
                                feedUrl
                            )
                        )
                    }
                }

                is FeedItem.PaginatedNews -> NewsList(item.uuid)

                is FeedItem.MatchList -> rememberPagerController(
                    data = item.data,
                    isStandingsTabAvailable = item.isStandingsTabAvailable,
                    isNewsTabAvailable = item.isNewsTabAvailable,
                    currentFilter = filter,
                    onTabClick = onNewsClick,
                    feedUrl = feedUrl,
                    competitionUuid = competition,
                    listState = listState,
                    onListFilterAction = onNoDataAction
                )

                is FeedItem.SummaryMatchList -> {
                    // Keyed on item.data, so a new transform is made only when the summary data
                    // changes.
                    val transform = remember(item.data) {
                        SummaryMatchTransform(item.data)
                    }

                    // Same pager as MatchList, but fed the transformed data, with the standings
                    // and news tabs off and feedTitle set.
                    rememberPagerController(
                        data = rememberTransformed(item.data, transform),
                        isStandingsTabAvailable = false,
                        isNewsTabAvailable = false,
                        currentFilter = filter,
                        onTabClick = onNewsClick,
                        feedUrl = feedUrl,
                        competitionUuid = competition,
                        feedTitle = true,
                        listState = listState,
                        onListFilterAction = onNoDataAction
                    )
                }

                is FeedItem.SummaryStandings -> {
                    val onClick = remember(onNewsClick) {
                        StandingsTabAction(onNewsClick)
                    }
                    // Not remembered: a new renderer is built on every recomposition, around the
                    // remembered onClick.
                    SummaryStandingsRenderer(filter, onClick)
                }

                is FeedItem.Standings -> {
                    val reducibleAction = remember(filter) {
                        StandingsFilterAction(filter)
                    }
                    MatchListViewModel(item.data, reducibleAction)
                }

                is FeedItem.Videos -> {
                    val analyticsKeys: AnalyticsKeys = koinInject()

                    // Keyed on all five inputs, including the item itself, so a changed Videos
                    // item gets a new logger.
                    val wePlayClick = remember(
                        analyticsKeys,
                        filter,
                        competition,
                        feedUrl,
                        item
                    ) {
                        VideoWidgetAnalyticsLogger(
                            analyticsKeys,
                            filter,
                            competition,
                            feedUrl,
                            item
                        )

                    }
                    val onTabClick = remember(analyticsKeys, filter) {
                        DispatchAction(analyticsKeys, filter)
                    }
                    val onMoreVideosClick = remember(onNewsClick) {
                        VideosTabAction(onNewsClick)
                    }
                    VideoCarouselRenderer(
                        item.cards,
                        wePlayClick,
                        onTabClick,
                        onMoreVideosClick
                    )
                }

                is FeedItem.MoreFromTeam -> MoreFromTeamRenderer(
                    item.data,
                    MoreFromTeamTarget.Filter(filter),
                    feedUrl,
                    homeTeamImageUrl,
                    hasRecentMatch,
                    onEmptyDataAction
                )

                else -> null
            }
        }.toPersistentMap()
    }
}
