package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/** A player's team as the player page shows it; a player without a team has empty values. */
data class PlayerTeam(val uuid: TeamUuid, val name: String, val logo: ImageUrl)
