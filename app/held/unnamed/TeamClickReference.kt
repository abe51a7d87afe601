/*
 * Handles a team click for an ArticleImageState. On a filtered source it first tracks a view-all
 * event with the filter's screen name, and then it navigates to the team.
 */
package unnamed

import kotlin.Unit
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.FunctionReferenceImpl

class TeamClickReference(receiver: ArticleImageState) :
    FunctionReferenceImpl(1, receiver, ArticleImageState::class.java, "onClick", "onClick(Lcom/nornera/mobile/kmm/core/domain/common/SportsDataTeam;)V", 0), (SportsDataTeam) -> Unit {

    override fun invoke(p1: SportsDataTeam) {
        val articleImageState = (receiver as ArticleImageState)
        val source = articleImageState.source
        // Other sources skip tracking, and any other subtype throws NoWhenBranchMatchedException.
        when (source) {
            is ArticleSource.Filtered -> {
                val filter = source.filter
                val tracker = articleImageState.tracker
                val action = ArticleTracker.Action.ViewAll
                val param = ArticleTracker.Param.ScreenName
                val params = MapUtils.mapOfEntry("screen_name", ArticleTracker.screenNameOf(filter))
                tracker.analytics.track("more_from_your_team", params)
            }
            is ArticleSource.Other -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Navigation runs for both handled sources, after any tracking.
        ScreenNavigator.navigate(articleImageState.navigator, p1, false)
    }
}
