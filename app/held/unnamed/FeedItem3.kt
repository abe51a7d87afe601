/*
 * A closed set of feed entry kinds, so a when over FeedItem can be exhaustive without an else
 * branch. Data variants get value equality and copy, which means two entries with equal contents
 * compare equal. SquadLegend carries no data and is a single object. Most variants wrap f3c
 * collections or one grouped data object.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

public sealed class FeedItem {
    public data class News(
        public val cards: f3c<ContentCard>,
        public val bigMatchWidgetData: BigMatchWidgetData?,
    ) : FeedItem()

    public data class Videos(
        public val cards: f3c<ContentCard>,
    ) : FeedItem()

    /**
     * Carries only the team id; unlike News, it embeds no cards.
     */
    public data class PaginatedNews(
        public val uuid: TeamUuid,
    ) : FeedItem()

    public data class PaginatedVideos(
        public val uuid: TeamUuid,
    ) : FeedItem()

    /**
     * competitionName is a single label for the whole list of teams.
     */
    public data class MoreFromTeam(
        public val data: f3c<SportsDataTeam>,
        public val competitionName: String,
    ) : FeedItem()

    public data class SquadSection(
        public val sectionType: PlayerRole,
        public val players: f3c<TeamPageSquadPlayer>,
        public val rounding: TeamPageRounding,
    ) : FeedItem()

    public data object SquadLegend : FeedItem()

    public data class TopPlayersSection(
        val data: TopPlayersSectionData
    ) : FeedItem()

    public data class SummaryStandings(
        val data: StandingsData,
        val competition: PlayerImageModel,
    ) : FeedItem()

    /**
     * matchesGroups and competitionNames are separate collections. Nothing here enforces that
     * their sizes match.
     */
    public data class MatchList(
        val matchesGroups: f3c<TeamPageMatchesGroup>,
        val competitionNames: f3c<String>,
    ) : FeedItem()

    /**
     * Holds exactly one group, whereas MatchList holds many.
     */
    public data class SummaryMatchList(
        val matchesGroup: TeamPageMatchesGroup
    ) : FeedItem()

    public data class Standings(
        public val data: f3c<StandingsTableData>,
    ) : FeedItem()

    public data class Ad(
        val type: AdType2,
    ) : FeedItem()

    public data class ShoppingNews(
        val cards: f3c<MatchCardData>,
    ) : FeedItem()
}
