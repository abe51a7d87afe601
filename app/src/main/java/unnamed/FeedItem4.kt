/*
 * Models each row kind of the team feed as a subclass of a sealed class. Each row carries its own
 * data: fetched fragments, standings, a squad group, an ad type or a team id. Adding a kind breaks
 * every exhaustive when over FeedItem until that when handles the new kind.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.ImmutableList

/** The team page's list items (CommonTeamPageViewModel's form; the held FeedItem is another version). */
sealed class FeedItem {
    data class Matches(val matches: List<MatchFragment>) : FeedItem()
    data class Articles(val cards: List<CardFragment>) : FeedItem()
    data class Videos(val cards: List<CardFragment>) : FeedItem()
    data class BigMatch(val match: BigMatchFragment) : FeedItem()
    data class Standings(val tables: List<TeamStandingsData>) : FeedItem()
    data class SquadGroup(val position: PlayerPosition?, val players: List<GetTeamPageQuery.Player1>) : FeedItem()
    data class MoreFromTeam(val competitionName: String, val items: ImmutableList<TeamFragment>) : FeedItem()
    data class Ad(val type: AdType2) : FeedItem()
    /**
     * Has no data, so one shared object serves every squad legend row.
     */
    data object SquadLegend : FeedItem()
    data class PaginatedVideos(val teamUuid: TeamUuid) : FeedItem()
    data class TopPlayersSection(val component: TopPlayersComponent) : FeedItem()
}
