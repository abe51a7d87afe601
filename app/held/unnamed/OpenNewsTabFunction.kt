/*
 * A no-argument function object for opening a league's news. Each call first records a
 * "see_league_news_matches" event with the screen name and competition fields, then switches the
 * match list filter to News.
 */
package unnamed

class OpenNewsTabFunction(
    private val listState: MatchListState
) : () -> Unit {

    override fun invoke() {
        val eventTracker = listState.sortState
        val preferenceStorage = AnalyticsKeys.ViewType.ViewAll
        val settingsProvider = AnalyticsKeys.AnalyticsKey.ScreenName
        val localName = AnalyticsKeys.screenName(listState.screen)
        val name = listState.repository.id
        val logger = settingsProvider
        val category = settingsProvider
        val metadata = mapOf(
            "screen_name" to localName,
            "competition_id" to name,
            "competition_local_name" to listState.competitionId
        )
        // Tracking goes through listState.sortState's tracker, and it runs before the filter
        // change.
        eventTracker.tracker.track("see_league_news_matches", metadata)
        listState.onFilterChanged(MatchListFilter.News)
    }
}
