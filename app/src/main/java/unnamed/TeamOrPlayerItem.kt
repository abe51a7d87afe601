/*
 * Models a list entry that is either a player, with image, team name and team uuid, or a team;
 * both carry an integer value. The two kinds share one key type.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

sealed class TeamOrPlayerItem {
    /**
     * Each subclass returns its own uuid here, so a key stays the same for as long as its uuid
     * does.
     */
    abstract val key: CommonUuid
    data class Player(
        val uuid: PlayerUuid,
        val imageUrl: ImageUrl,
        val name: String,
        val value: Int,
        val playerImageUrl: ImageUrl,
        val displayTeamName: String,
        val teamName: String,
        val teamUuid: TeamUuid,
    ) : TeamOrPlayerItem() {
        override val key: CommonUuid get() = uuid
    }
    data class Team(
        val uuid: TeamUuid,
        val imageUrl: ImageUrl,
        val name: String,
        val value: Int,
    ) : TeamOrPlayerItem() {
        override val key: CommonUuid get() = uuid
    }
}
