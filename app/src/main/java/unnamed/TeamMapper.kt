/*
 * Converts team fragments to SportsDataTeam values one to one, keeping order; a missing name or
 * short name becomes an empty string.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

object TeamMapper {

    @JvmStatic
    fun mapTeams(teams: List<TeamFragment>): List<SportsDataTeam> =
        teams.map { team ->
            SportsDataTeam(
                uuid = TeamUuid(team.id),
                displayName = team.name ?: "",
                codeName = team.shortName ?: "",
                imageUrl = ImageUrl(team.logo.url)
            )
        }
}
