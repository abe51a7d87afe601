/*
 * Pairs optional win, goal, draw and game totals for team A and team B with a list of matches.
 * Each match has both teams, a score and an optional start time.
 */
package unnamed

import java.util.ArrayList
import kotlinx.datetime.LocalDateTime

class MatchesReport(
    val stats: Stats?,
    matches: ArrayList<Matches>
) {
    val matches: List<Matches> = matches

    data class Stats(
        val teamAWins: Int,
        val teamAGoals: Int,
        val teamBWins: Int,
        val teamBGoals: Int,
        val draws: Int,
        val gamesBothTeamsScored: Int,
        val gamesOverTwoAndHalf: Int
    )

    data class Matches(
        val id: String,
        val startDate: LocalDateTime?,
        val teamA: SportsDataTeam,
        val teamB: SportsDataTeam,
        val score: Score
    )
}
