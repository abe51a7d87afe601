/*
 * Lineups for both teams, defaulting to empty lineups with confirmation set to true.
 */
package unnamed

data class MatchLineupsSchema(
    val teamA: MatchTeamLineup = MatchTeamLineup(),
    val teamB: MatchTeamLineup = MatchTeamLineup(),
    val isConfirmed: Boolean = true
)
