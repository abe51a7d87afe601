/*
 * Team entry for a match. copyWithWinner returns a new copy in which only the winner flag differs,
 * leaving the given team unchanged.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class MatchTeam(val uuid: TeamUuid, val name: String, val imageUrl: ImageUrl, val isWinner: Boolean) {
    companion object {
        fun copyWithWinner(team: MatchTeam, isWinner: Boolean) = team.copy(isWinner = isWinner)
    }
}
