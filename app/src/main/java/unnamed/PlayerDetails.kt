package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/** The player page's header: the player, their names, photo and team. */
data class PlayerDetails(
    val playerId: PlayerUuid,
    val name: String,
    val firstName: String,
    val lastName: String,
    val photo: ImageUrl,
    val team: PlayerTeam,
)
