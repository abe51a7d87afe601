/*
 * Sends the vote through the view model's notification repository, then logs a "predictor"
 * analytics event naming the match and the competition. The event is logged only when a current
 * page is set.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

suspend fun commonCompetitionVoteContinuation(
    viewModel: CommonCompetitionPageViewModel,
    teamUuid: String?,
    retryTeamUuid: MatchUuid
    ,
    publicMatch: MatchInfo,
) {
    viewModel.notificationRepository.vote(teamUuid, retryTeamUuid)
    val match = publicMatch.matchUuid
    val teamSelected = publicMatch.home.team
    val teamNotSelected = publicMatch.away.team
    viewModel.currentPage?.let {
        viewModel.analytics.tracker.logEvent(
            "predictor",
            mapOf(
                "screen_name" to AnalyticsKeys.screenNameOf(ScreenName.Matches),
                "match_uuid" to match.value,
                "match_local_name" to "${teamSelected?.displayName} - ${teamNotSelected?.displayName}",
                "competition_id" to it.uuid.value,
                "competition_local_name" to it.name,
            )
        )
    }
}
