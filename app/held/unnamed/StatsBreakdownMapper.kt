/*
 * Turns a competition's team statistics into stat groups of team items, one group per stat type in
 * the order goals, goals conceded, yellow cards, red cards. Each source list is unwrapped to its
 * fragment data and converted into an immutable list of team items, and groups without items are
 * dropped.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

object StatsBreakdownMapper {

    /**
     * A null stats returns an empty list; if goals has three entries and the other lists are
     * empty, the result is a single Goals group of three items.
     */
    fun buildStatsBreakdown(stats: GetCompetitionPageQuery.TeamsStats?): List<StatsGroup> =
        stats?.let { teamsStats ->
            listOf(
                StatsGroup(
                    items = persistentListOf<TeamsStatsGroupFragmentData>()
                        .mutate { list -> teamsStats.goals.mapTo(list) { it.teamsStatsGroupFragment } }
                        .toTeamItems(),
                    type = StatType.Goals,
                ),
                StatsGroup(
                    items = persistentListOf<TeamsStatsGroupFragmentData>()
                        .mutate { list -> teamsStats.goalsConceded.mapTo(list) { it.teamsStatsGroupFragment } }
                        .toTeamItems(),
                    type = StatType.GoalsConceded,
                ),
                StatsGroup(
                    items = persistentListOf<TeamsStatsGroupFragmentData>()
                        .mutate { list -> teamsStats.yellowCards.mapTo(list) { it.teamsStatsGroupFragment } }
                        .toTeamItems(),
                    type = StatType.YellowCards,
                ),
                StatsGroup(
                    items = persistentListOf<TeamsStatsGroupFragmentData>()
                        .mutate { list -> teamsStats.redCards.mapTo(list) { it.teamsStatsGroupFragment } }
                        .toTeamItems(),
                    type = StatType.RedCards,
                ),
            ).filter { statsGroup -> statsGroup.items.isNotEmpty() }
        } ?: emptyList()

    /**
     * Keeps the source order; a missing team name becomes an empty string, while the uuid and
     * image url are wrapped in their value types.
     */
    private fun ImmutableList<TeamsStatsGroupFragmentData>.toTeamItems(): ImmutableList<TeamOrPlayerItem.TeamItem> =
        persistentListOf<TeamOrPlayerItem.TeamItem>().mutate { items ->
            mapTo(items) { item ->
                val team = item.team.team
                TeamOrPlayerItem.TeamItem(
                    uuid = TeamUuid(team.uuid),
                    image = ImageUrl(team.image.url),
                    name = team.name.orEmpty(),
                    value = item.value,
                )
            }
        }
}
