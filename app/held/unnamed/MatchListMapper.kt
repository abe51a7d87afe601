/*
 * Maps a player's career entries into ReasonEntry rows for a list. Each entry needs a team, a
 * competition, a season with a name and stats; if any is missing, the entry is dropped. A null
 * input list gives null, and an empty list gives an empty list.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import unnamed.ReasonEntry.ReasonCounters
import unnamed.ReasonEntry.ReasonSource

object MatchListMapper {
    fun mapMatches(matches: List<PlayerModels.Career>?): List<ReasonEntry>? {
        return matches?.mapNotNull { economicReport ->
            val team = economicReport.team?.let { result ->
                SportsDataTeam(
                    id = TeamUuid(result.id),
                    name = result.name.orEmpty(),
                    imageUrl = ImageUrl(result.image.value),
                )
            }
            val competitionOrCup = economicReport.competition?.let { result ->
                PlayerImageModel(
                    id = CompetitionUuid(result.id),
                    name = result.name,
                    logoUrl = ImageUrl(result.image.value)
                )
            }
            val season = economicReport.season
            val typename = season?.name
            val playerStats = economicReport.stats
            // All five values must be non-null for the entry to be kept; otherwise mapNotNull
            // drops it.
            if (team != null && competitionOrCup != null && season != null && typename != null && playerStats != null) {
                val stats = ReasonCounters(
                    matchesPlayed = playerStats.appearances,
                    minutesPlayed = playerStats.minutesPlayed,
                    goals = playerStats.goals,
                    assists = playerStats.assists,
                )
                // Only a team typed NATIONAL counts as a national-team entry; every other team
                // type, including an unset one, is counted as Club.
                val competitionType: ReasonSource =
                    if (economicReport.team?.type == TeamType.NATIONAL) ReasonSource.National else ReasonSource.Club
                ReasonEntry(team, competitionOrCup, stats, typename, competitionType)
            } else {
                null
            }
        }
    }
}
