/*
 * Handles a see-more click. It maps the details type to a destination for its uuid, logs the
 * click, and then navigates to that destination.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class MoreNewsClickHandler(
    private val receiver: TrendingViewModel,
) : (MoreDetails) -> Unit {
    override fun invoke(details: MoreDetails) {
        val uuid = details.uuid.value
        val navigator = receiver.navigator
        val action = when (details.type) {
            MoreDetailsType.PLAYER -> PlayerDestination.create(receiver.playerRouter, PlayerUuid(uuid), news = true)
            MoreDetailsType.MATCH -> MatchDestination.create(receiver.matchRouter, MatchUuid(uuid))
            MoreDetailsType.COMPETITION -> CompetitionDestination.create(receiver.competitionRouter, CompetitionUuid(uuid), news = true)
            MoreDetailsType.TEAM -> TeamDestination.create(receiver.teamRouter, TeamUuid(uuid), news = true)
            // A blank news uuid opens the latest graph and returns early, so no click is logged
            // and navigate is skipped; a non-blank uuid becomes a news destination.
            MoreDetailsType.NEWS -> uuid.ifBlank {
                navigator.openGraph(LatestNavGraphId.LATEST_NAV_GRAPH_ID)
                return
            }.let(::newsDestination)
        }
        // Logging happens before navigation and only for clicks that reach a destination.
        val analytics = receiver.analytics
        analytics.tracker.logEvent(
            "see_more_button_click",
            mapOf(
                "screen_name" to EditorialAnalytics.ScreenName.Trending.value,
                "see_more_category" to details.type.name,
                "see_more_custom_name" to details.title,
            )
        )
        navigator.navigate(action, true)
    }
}
