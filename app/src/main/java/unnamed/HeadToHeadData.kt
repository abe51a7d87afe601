/*
 * Holds a head-to-head comparison of teamA and teamB: win and draw tallies in Summary, goal totals
 * and game stats in ResultStats, and an immutable match list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class HeadToHeadData(
    val teamA: SportsDataTeam,
    val teamB: SportsDataTeam,
    val summary: Summary,
    val stats: ResultStats,
    val matches: ImmutableList<MatchItem>
) {
    data class Summary(
        val teamAWins: Int,
        val draws: Int,
        val teamBWins: Int
    )

    data class ResultStats(
        val gamesStats: MatchGameResultsStats,
        val teamAGoals: Int,
        val teamBGoals: Int
    )
}
