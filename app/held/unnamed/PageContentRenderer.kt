/*
 * Fills a Renderable with a team page: a header first, then entries for each page item in list
 * order, chosen by the item's kind. Most kinds look up their view model in the renderer store by
 * the item itself and cast it with as, so a wrong entry fails with a ClassCastException. The
 * loading flag is read from the mutable state and affects both the leading ad and the match list.
 * Many sections are followed by a normal-sized spacer.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import androidx.compose.runtime.MutableState

class PageContentRenderer(
    val pageState: TeamPageContent,
    val itemRenderers: ItemRendererStore,
    val showLoadingState: MutableState,
    val teamColors: TeamPageAdData,
    val headerState: ValueProvider5,
    val sportsColors: SportsDataPageColors,
    val adConfig: ListScrollState,
    val navigator: TeamPageNavigator,
) : (Renderable) -> Unit {
    override fun invoke(RenderableT: Renderable) {
        // The header is added on every call, before any page item.
        RenderableT.item(content = ComposableLambda5(1676749230, TeamHeaderContent(pageState), true))

        pageState.items.forEachIndexed { i, item ->
            when (item) {
                is FeedItem3.Ad -> {
                    // A leading ad is left out once loaded when a match list follows it
                    if ((showLoadingState.getValue() as Boolean) || i != 0 || (pageState.items.getOrNull(1) !is FeedItem3.MatchList)) {
                        // The ad content receives the item's index and the whole page state along
                        // with the item.
                        val adContent = AdItemContent(teamColors, item, headerState, i, pageState)
                        RenderableT.item(content = ComposableLambda5(1243823747, adContent, true))
                    }
                }
                is FeedItem3.MatchList -> {
                    // The cast throws if the store holds another view model type for this item.
                    val renderer = itemRenderers.get(item) as MatchesViewModel
                    // The ad type passed here comes from the page's first item when that item is
                    // an ad, and is null otherwise. This matches the leading-ad rule above. The
                    // current loading flag is passed as well.
                    TeamMatchesComponents.addMatches(
                        RenderableT,
                        renderer,
                        item.matchesGroups,
                        teamColors,
                        headerState,
                        false,
                        (pageState.items.firstOrNull() as? FeedItem3.Ad)?.type,
                        showLoadingState.getValue() as Boolean,
                    )
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.ImmutableList -> {
                    val renderer = itemRenderers.get(item) as MatchesViewModel
                    // Uses the same matches component with an empty group list, the boolean flag
                    // set to true, no ad type and loading false.
                    TeamMatchesComponents.addMatches(
                        RenderableT,
                        renderer,
                        ArrayUtils5.EMPTY_LIST,
                        teamColors,
                        headerState,
                        true,
                        null,
                        false,
                    )
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.MoreFromTeam -> {
                    val moreFromClub = MoreFromTeamContent(itemRenderers, item, sportsColors)
                    // This is the only entry in the loop given an explicit key.
                    RenderableT.item(
                        key = "moreFromYourTeam",
                        content = ComposableLambda5(-337761481, moreFromClub, true),
                    )
                }
                is FeedItem3.Standings -> {
                    // Passes an empty list together with the cast standings view model and the
                    // Team source.
                    StandingsTableKt.addStandingsTables(
                        RenderableT,
                        ArrayUtils5.EMPTY_LIST,
                        itemRenderers.get(item) as StandingsViewModel,
                        StandingsSource.Team,
                    )
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.SquadSection -> {
                    val rounding = item.rounding
                    // A section rounded at the bottom gets a spacer after it. Otherwise no spacer
                    // is added, and the next section follows directly.
                    if (rounding.bottom) {
                        SquadComposablesKt.showSquadList(RenderableT, item.sectionType, item.players, rounding)
                        SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                    } else {
                        SquadComposablesKt.showSquadList(RenderableT, item.sectionType, item.players, rounding)
                    }
                }
                is FeedItem3.SquadLegend -> {
                    SquadLegend.addSquadLegend(RenderableT)
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.Videos -> {
                    ComposeUtilsKt.addVideoNewsSection(RenderableT, itemRenderers.get(item) as VideoSectionViewModel)
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.SummaryMatchList -> {
                    // The summary section is built and applied at once, with argument 1, rather
                    // than wrapped in a composable lambda.
                    val section = SectionAppender(1, item, itemRenderers)
                    section.invoke(RenderableT)
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.News -> {
                    val viewModel = itemRenderers.get(item) as NewsViewModel
                    val banner = item.banner
                    // A banner, when present, is paired with the ad config. The item, load-more
                    // and refresh actions all wrap the same view model.
                    NewsListComponents.addNewsList(
                        RenderableT,
                        item.articles,
                        if (banner != null) Pair(banner, adConfig) else null,
                        null,
                        NewsItemAction(0, viewModel, item),
                        NewsLoadMoreAction(viewModel),
                        NewsRefreshAction(viewModel),
                        false,
                        "",
                    )
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
                is FeedItem3.PaginatedNews -> {
                    // Paginated news draws whatever paging state its view model holds, and no
                    // spacer follows it.
                    PagingStateRenderer.renderPagingState(RenderableT, itemRenderers.get(item) as PagingListViewModel<*, *>)
                }
                is FeedItem3.ShoppingNews -> {
                    // Shopping news goes through the spacer helper with its own content lambda
                    // instead of a plain item.
                    SpacerKt.spacer(
                        RenderableT,
                        content = ComposableLambda5(1645716211, ShoppingNewsContent(sportsColors, item, navigator), true),
                    )
                }
                is FeedItem3.PaginatedVideos -> {
                    val viewModel = itemRenderers.get(item) as PagedVideosViewModel
                    // The state is read once. Empty and Loading use shared singleton contents.
                    // Error adds content bound to the view model. A state holding items adds the
                    // paged list.
                    when (val state = viewModel.currentState()) {
                        FeedState.Empty -> RenderableT.item(content = PagedVideosSingletons.emptyContent)
                        FeedState.Error -> {
                            val errorContent = VideosErrorContent(viewModel)
                            RenderableT.item(content = ComposableLambda5(-232532902, errorContent, true))
                        }
                        FeedState.Loading -> RenderableT.item(content = PagedVideosSingletons.loadingContent)
                        is FeedState.ItemsHolder -> {
                            // The load-more, retry and item actions all capture the same view
                            // model, and the tracker comes from it too.
                            val loadMore = VideosLoadMoreAction(viewModel)
                            val retry = VideosRetryAction(viewModel)
                            PagedVideosList.addPagedVideos(
                                RenderableT,
                                VideosItemAction(viewModel),
                                loadMore,
                                retry,
                                state.items(),
                                viewModel.tracker,
                            )
                        }
                    }
                }
                is FeedItem3.TopPlayersSection -> {
                    // Top players come straight from the item, without going through the renderer
                    // store.
                    TopPlayersComponents.addTopPlayers(RenderableT, TopPlayersSource.Team, item.players)
                    SpacerKt.spacerSized(RenderableT, SpacerSize.Normal)
                }
            }
        }
    }
}
