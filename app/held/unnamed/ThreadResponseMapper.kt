/*
 * Converts a head-to-head H2h response into a MatchesReport. Totals are copied into Stats field by
 * field, and each match row becomes a Matches entry with a parsed start date, mapped teams and a
 * score.
 */
package unnamed

class ThreadResponseMapper(
    private val refResolver: DateTimeParser
) {
    /**
     * Returns null for null input; otherwise it always returns a report, even when the match list
     * is empty.
     */
    fun mapResponse(m: H2h?): MatchesReport? {
        if (m == null) return null
        return MatchesReport(
            stats = m.stats.let {
                // Renames gamesBothTeamsScored and gamesOverTwoAndHalf to the report's shorter
                // names.
                MatchesReport.Stats(
                    teamAWins = it.teamAWins,
                    teamAGoals = it.teamAGoals,
                    teamBWins = it.teamBWins,
                    teamBGoals = it.teamBGoals,
                    draws = it.draws,
                    bothTeamsScored = it.gamesBothTeamsScored,
                    overTwoAndHalf = it.gamesOverTwoAndHalf
                )
            },
            matches = m.matches.map { p ->
                p.widgetMatchRowFragment.let {
                    // The start date goes to the parser as a string. A missing team or team
                    // fragment becomes a placeholder team named "Null", and a missing score or
                    // side counts as 0.
                    MatchesReport.Matches(
                        id = it.id,
                        startDate = refResolver.parseDate(it.startDate.toString()),
                        teamAData = it.teamA?.teamFragment?.let { teamA ->
                            TeamMapper.toTeamModel(teamA, false)
                        } ?: SportsDataTeam(
                            name = "Null"
                        ),
                        teamBData = it.teamB?.teamFragment?.let { teamB ->
                            TeamMapper.toTeamModel(teamB, false)
                        } ?: SportsDataTeam(
                            name = "Null"
                        ),
                        score = Score(
                            teamAScore = it.score?.teamA ?: 0,
                            teamBScore = it.score?.teamB ?: 0
                        )
                    )
                }
            }
        )
    }
}
