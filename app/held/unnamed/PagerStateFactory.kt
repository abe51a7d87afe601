/*
 * Returns a lineups section only for a non-null team whose lineup has at least seven entries, and
 * null otherwise.
 */
package unnamed

object PagerStateFactory {
    @JvmStatic
    fun createIfValid(team: SportsDataTeam?, lineup: MatchTeamLineup, areConfirmed: Boolean): MatchDetailsSection.Lineups? {
        if (team == null) {
            return null
        }
        if (lineup.lineupEntries.size < 7) {
            return null
        }
        return MatchDetailsSection.Lineups(team, lineup, areConfirmed)
    }
}
