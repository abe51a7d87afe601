package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * TopPlayerData groups information about a player.
 */
data class TopPlayerData(
    val uuid: PlayerUuid,
    val playerName: String,
    val teamCrest: ImageUrl?,
    val value: Int,
)
