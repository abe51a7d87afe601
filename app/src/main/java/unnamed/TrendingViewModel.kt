package unnamed

import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Trending tab's view model: the served home page (GetTrending) of the selected edition, loaded
 * when created and on a retry. A tapped card goes out with the page's cards for the fragment to
 * open its article; [navigator] takes the "more" taps that MoreNewsClickHandler sends,
 * the routers being the pages' destinations.
 */
class TrendingViewModel(repository: FcApiEditorialRepository, editionProvider: EditionProvider, val analytics: AnalyticsTracker) :
    PageLoadViewModel<GetTrendingQuery.HomePage>(editionPageFetch(repository, editionProvider, GraphqlClient.Operation.Trending,
        { locale, edition, flags -> GetTrendingQuery(locale, edition, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000, flags) }) { it.homePage }) {

    val articleRequests = MutableSharedFlow<Pair<MatchCardData, List<MyFeedNewsFragment.Card>>>(extraBufferCapacity = 1)

    val navigator = TrendingNavigator()
    val playerRouter = NewPlayerDestination
    val matchRouter = NewMatchDestination
    val competitionRouter = NewCompetitionDestination
    val teamRouter = NewTeamDestination

    fun onArticleClick(card: MatchCardData, cards: List<MyFeedNewsFragment.Card>) {
        articleRequests.tryEmit(card to cards)
    }
}
