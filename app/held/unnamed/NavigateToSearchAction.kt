/*
 * Records a MyFeed search analytics event, then navigates to the search screen with the team
 * searcher open.
 */
package unnamed

class NavigateToSearchAction(private val receiver: MyFeedViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.analytics.track(SearchAnalytics.Source.MyFeed)
        receiver.navigator.navigate(
          SearchNavigation.searchScreen(openTeamSearcher = true),
          true
        )
    }
}
