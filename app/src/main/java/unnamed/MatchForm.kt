package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * Represents the match form for a team.
 *
 * @param allTotal the form data across all matches.
 * @param allHomeVsAway the home versus away form data across all matches.
 * @param competitionTotal the form data across all matches in the competition.
 * @param competitionHomeVsAway the home versus away form data across all matches in the
 * competition.
 * @param team the team the form data is associated with.
 * @param competitionName the name of the competition.
 */
data class MatchForm(
    val allTotal: Result,
    val allHomeVsAway: Result,
    val competitionTotal: Result,
    val competitionHomeVsAway: Result,
    val team: SportsDataTeam,
    val competitionName: String,
) {

    /**
     * goalsConceded is carried as a String, so any formatting is done before it gets here.
     */
    data class ResultStats(
        val gamesStats: MatchGameResultsStats,
        val goalsConceded: String,
    )

    /**
     * One form view: the matches it covers and the stats worked out from them.
     */
    data class Result(
        val matches: ImmutableList<MatchSummary>,
        val stats: ResultStats,
    )
}
