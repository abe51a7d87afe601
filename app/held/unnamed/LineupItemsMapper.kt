/*
 * Turns a lineup section into an ordered list of squad sections. There is one section for each
 * position that has players, in a fixed position order, followed by a manager section if there is
 * a manager. Each section is flagged as first and/or last in the resulting list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

object LineupItemsMapper {
    fun buildLineupGroups(
        lineupSection: LineupSection?,
    ): ImmutableList<FeedItem3.SquadSection> {

        // A null section, or one with no players and no manager, gives an empty list; a manager
        // alone still gives one section.
        if (lineupSection == null || (lineupSection.players.isEmpty() && lineupSection.manager == null)) {
            return persistentListOf()
        }

        val playerDataList = lineupSection.players

        val manager = lineupSection.manager

        // This list fixes the section order, and a player whose position is not in it lands in no
        // group.
        val groupedByPosition = listOf(
                PlayerPosition.Goalkeeper,
                PlayerPosition.Defender,
                PlayerPosition.Midfielder,
                PlayerPosition.Attacker,
                PlayerPosition.Unknown,
            )
            .mapNotNull { position ->
                val key = PlayerRole.Player(position)
                // An empty position becomes null through takeIf, so mapNotNull drops it. Non-empty
                // positions are sorted by ascending sortKey, and each of the four destructured
                // fields is copied into a TeamPageSquadPlayer with a fresh TeamPageOnLoan.
                val players =
                    playerDataList
                        .filter { it.player.position == position }
                        .takeIf { it.isNotEmpty() }
                        ?.sortedWith { a, b -> compareValues(a.player.sortKey, b.player.sortKey) }
                        ?.map { (playerData, playerDetails, onLoan, imageUrl) ->
                            TeamPageSquadPlayer(
                                playerData,
                                playerDetails,
                                TeamPageOnLoan(
                                    onLoan.team,
                                    onLoan.loanedFromTeamName,
                                ),
                                imageUrl,
                            )
                        }
                        ?.toPersistentList()
                // Pairs the PlayerRole.Player key with the list, or yields null so that mapNotNull
                // drops the position.
                players?.let { key to it }
            }

        val mutableGroups: MutableList<Pair<PlayerRole, ImmutableList<TeamPageSquadPlayer>>> =
            groupedByPosition.toMutableList()

        // The manager group is appended after all positions as a one-element list built from id,
        // name and image URL. Other TeamPageSquadPlayer arguments take their defaults.
        if (manager != null) {
            mutableGroups +=
                PlayerRole.Manager to
                persistentListOf(
                    TeamPageSquadPlayer(
                        playerData =
                            SportsDataPlayer(
                                manager.id,
                                manager.name,
                                manager.imageUrl,
                            ),
                        onLoan =
                            TeamPageOnLoan(
                                manager.teamInfo.team,
                                manager.teamInfo.loanedFromTeamName,
                            ),
                    )
                )
        }

        // Index is compared with the final list, so Goalkeeper, Defender and manager groups get
        // (true,false), (false,false) and (false,true). A single group gets (true,true).
        return mutableGroups.mapIndexed { index, (playerRole, players) ->
            FeedItem3.SquadSection(
                playerRole,
                players,
                TeamPageRounding(
                    index == 0,
                    index == mutableGroups.lastIndex,
                ),
            )
        }.toPersistentList()
    }
}
