/*
 * Models each kind of section a competition feed can show as one subclass of a sealed class, so an
 * exhaustive when over FeedItem must handle every variant listed here. Most variants wrap one data
 * value; some add extra fields, such as tab flags, standings legends or a preview flag, and a few
 * carry an id, an ad type or a pair of theme URLs instead.
 */
package unnamed

/** Items that make up a competition feed. */
sealed class FeedItem {
    data class News(
        val cards: f3c<ContentCard>,
    ) : FeedItem()

    data class Videos(
        val cards: f3c<ContentCard>,
    ) : FeedItem()

    /**
     * The two flags record whether the standings and news tabs are available alongside this match
     * list.
     */
    data class MatchList(
        val data: f3c<CompetitionMatchListGroup>,

        val isStandingsTabAvailable: Boolean,
        val isNewsTabAvailable: Boolean,
    ) : FeedItem()

    data class Standings(
        val data: f3c<StandingsTable>,

        val legends: f3c<StandingsData.Legend>,
    ) : FeedItem()

    data class SummaryStandings(
        val data: f3c<StandingsData>,

        val competition: PlayerImageModel,
    ) : FeedItem()

    data class Predictors(
        val data: f3c<Predictor>,
    ) : FeedItem()

    data class TopPlayersSection(
        val data: TopPlayersSectionData,
    ) : FeedItem()

    data class TeamStats(
        val data: f3c<StatsEntry<TeamOrPlayerItem.TeamItem>>,
    ) : FeedItem()

    data class PlayerStats(
        val data: f3c<StatsEntry<TeamOrPlayerItem.PlayerItem>>,
    ) : FeedItem()

    data class EnetPlayerStats(
        val lightThemeUrl: String,
        val darkThemeUrl: String,
    ) : FeedItem() {
        /**
         * Lets callers create this variant with no arguments, leaving both theme URLs as empty
         * strings.
         */
        constructor() : this("", "")
    }

    data class MoreFromTeam(
        val data: f3c<SportsDataTeam>,
        val isPreview: Boolean,
    ) : FeedItem()

    data class SummaryMatchList(
        val data: f3c<MatchCard>,
    ) : FeedItem()

    data class PaginatedNews(
        val uuid: CompetitionUuid,
    ) : FeedItem()

    data class Ad(
        val type: AdType2,
    ) : FeedItem()
}
