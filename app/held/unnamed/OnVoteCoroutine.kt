/*
 * Records a match prediction. It submits the vote, then, if the page has loaded an event, tracks a
 * predictor analytics event describing the match and the chosen side.
 */
package unnamed

class OnVoteCoroutine(
    private val viewModel: MatchPageViewModel,
    private val matchUuid: String,
    private val vote: VoteSide,
) {
    suspend fun invoke() {
        viewModel.followStatusSource.submitVote(matchUuid, vote)
        // The vote has already been submitted, so returning here only skips analytics when the
        // page isn't loaded or has no event.
        val state = (viewModel.viewState.state.value as? MatchPageState.Loaded) ?: return
        val event = (state.event ?: return)
        val pageType = PageTabType.Summary
        val home = event.homeTeam
        val away = event.awayTeam
        val competition = event.competition()
        val analytics = viewModel.analytics
        // A missing team or name becomes the text "null" through toString instead of failing.
        val homeName = home?.displayName.toString()
        val awayName = away?.displayName.toString()
        analytics.tracker.track(
            "predictor", mapOf(
                "screen_name" to analytics.screenName(pageType),
                "match_uuid" to viewModel.matchUuid.value,
                "competition_uuid" to competition.uuid.value,
                "competition_local_name" to competition.localName,
                "home_team_uuid" to home?.uuid?.value.toString(),
                "home_team_local_name" to homeName,
                "away_team_uuid" to away?.uuid?.value.toString(),
                "away_team_local_name" to awayName,
                "predicted_team" to when (vote) {
                    VoteSide.Away -> away?.uuid?.value.toString()
                    VoteSide.Home -> home?.uuid?.value.toString()
                    // A draw has no team, so a fixed label is sent in place of a uuid.
                    VoteSide.Draw -> "draw"
                },
                "match_local_name" to "$homeName - $awayName"
            )
        )
    }
}
