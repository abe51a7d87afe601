/*
 * Converts a competition stats query's player stats into leader categories for display. Each of
 * the four stat lists is reduced to its PlayerStat values, which mapPlayers turns into
 * PlayerItem.Player entries kept in persistent lists.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Maps player stats leaders into the stats leaders list, dropping empty categories.
 */
object PlayerStatsLeaders {
    /**
     * Categories come out in fixed order: goals, assists, yellow cards, red cards. For example,
     * with no red cards the result holds three entries, and null data gives none.
     */
    fun buildLeaders(data: CompetitionStatsQuery.PlayerStats?): List<BoxState.Category<PlayerItem>> {
        if (data == null) return emptyList()

        // Each builder is filled and then frozen with build, so every category holds an immutable
        // list.
        return listOf(
            BoxState.Category(
                mapPlayers(data.goals.mapTo(persistentListOf<PlayerStat>().builder()) { it.playerStat }.build()),
                BoxState.StatType.Goals
            ),
            BoxState.Category(
                mapPlayers(data.assists.mapTo(persistentListOf<PlayerStat>().builder()) { it.playerStat }.build()),
                BoxState.StatType.Assists
            ),
            BoxState.Category(
                mapPlayers(data.yellowCards.mapTo(persistentListOf<PlayerStat>().builder()) { it.playerStat }.build()),
                BoxState.StatType.YellowCards
            ),
            BoxState.Category(
                mapPlayers(data.redCards.mapTo(persistentListOf<PlayerStat>().builder()) { it.playerStat }.build()),
                BoxState.StatType.RedCards
            )
        ).filter { it.items.isNotEmpty() }
    }

    /**
     * The order and count of players are kept; a missing team short name or name becomes an empty
     * string instead of null.
     */
    fun mapPlayers(players: PersistentList<PlayerStat>): PersistentList<PlayerItem> {
        return players.mapTo(persistentListOf<PlayerItem>().builder()) { player ->
            PlayerItem.Player(
                PlayerId(player.player.details.id),
                ImageUrl(player.team.teamFragment.logo.url),
                player.player.details.name,
                player.value,
                ImageUrl(player.player.details.image.url),
                player.team.teamFragment.shortName.orEmpty(),
                player.team.teamFragment.name.orEmpty(),
                TeamUuid(player.team.teamFragment.id)
            )
        }.build()
    }
}
