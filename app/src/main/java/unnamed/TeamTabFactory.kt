/*
 * Holds the small mappers that turn a loaded team page into tab items, plus the fixed colour and
 * ad sources the page uses. TabBuilder owns one instance of each mapper class. Each of those
 * classes returns null or an empty list for empty input, so callers can drop the section.
 * createIfNotEmpty then drops any tab whose item list ended up empty. Titles come from string
 * resources through TabBuilder's context.
 */
package unnamed

import android.content.Context
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Builds the team page's tabs from a loaded page (CommonTeamPageViewModel's buildTabs), with the page's default colours and bottom ad. */
class TeamTabFactory(val tabBuilder: TabBuilder) {
    val pageColors = PageColors
    val bottomAdProvider = BottomAdProvider

    object PageColors {
        fun defaultColors(): SportsDataPageColors = TopPlayersConfig.pageColors
    }

    object BottomAdProvider {
        fun bottomBanner(): BottomBanner = BottomBanner
    }

    /** The team page's ad placements (ColorPaletteProvider reads them by compiled property references): the top banner's ad unit and bid slot. */
    class AdsProvider(private val remoteConfig: RemoteConfig) {
        /**
         * A new ad placement is built on every read, from the remote config's top-banner unit and
         * slot values at that moment.
         */
        val lightTypography: AdType2.BottomBanner
            get() = AdType2.BottomBanner(remoteConfig.adUnitTeamPageTopBanner, tertiaryText = remoteConfig.slotUuidTeamPageTopBanner)
    }

    /** The tabs' items from the page's sections; a section that is not served gives no item. */
    class TabBuilder(private val context: Context, remoteConfig: RemoteConfig) {
        val adsProvider = AdsProvider(remoteConfig)

        /** A tab with its title, or none when it lists nothing. */
        fun createIfNotEmpty(category: TeamPageTabType, items: ImmutableList<FeedItem>): TeamPageTab? =
            if (items.isEmpty()) null else TeamPageTab(category, ItemName.Label(context.getString(title(category))), items)

        /**
         * This only copies into an immutable list. Empty input gives an empty list, which
         * createIfNotEmpty then turns into no tab.
         */
        fun buildItems(items: List<FeedItem>): ImmutableList<FeedItem> = items.toImmutableList()

        /**
         * This when over the enum is exhaustive, so a new TeamPageTabType will not compile until
         * it gets a title here.
         */
        private fun title(type: TeamPageTabType): Int = when (type) {
            TeamPageTabType.Summary -> R.string.generic_summary
            TeamPageTabType.News -> R.string.generic_news
            TeamPageTabType.Matches -> R.string.generic_matches
            TeamPageTabType.Squad -> R.string.team_page_squad
            TeamPageTabType.Standings -> R.string.team_page_standings
            TeamPageTabType.VideosArchive -> R.string.team_page_videos
            TeamPageTabType.TopPlayers -> R.string.team_page_top_players
        }

        /** The summary's lead: the big match when served, else the latest article. */
        val previewMapper = PreviewMapper()

        class PreviewMapper {
            // The big match wins when present; otherwise only the first news card is kept. With
            // matchData null and three cards, this gives Articles of one card; with no cards, it
            // gives null.
            fun createPreviewResult(newsData: List<CardFragment>, matchData: BigMatchFragment?): FeedItem? =
                matchData?.let { FeedItem.BigMatch(it) } ?: newsData.take(1).takeIf { it.isNotEmpty() }?.let { FeedItem.Articles(it) }
        }

        val matchSummaryMapper = MatchSummaryMapper()

        class MatchSummaryMapper {
            // MatchSummaryMapper and SliderBuilder build the same Matches item, and both give null
            // for an empty list.
            fun map(cards: List<MatchFragment>): FeedItem? = cards.takeIf { it.isNotEmpty() }?.let { FeedItem.Matches(it) }
        }

        val sliderBuilder = SliderBuilder()

        class SliderBuilder {
            fun build(cards: List<MatchFragment>): FeedItem? = cards.takeIf { it.isNotEmpty() }?.let { FeedItem.Matches(it) }
        }

        val videosMapper = VideosMapper()

        class VideosMapper {
            // takeLast keeps the tail. Five cards with count 3 give the last three, and a count
            // above the size gives all of them. An empty result gives null, and a negative count
            // throws IllegalArgumentException.
            fun takeLastOrNull(count: Int, cards: List<CardFragment>): List<CardFragment>? = cards.takeLast(count).takeIf { it.isNotEmpty() }
        }

        val shoppingNewsMapper = ShoppingNewsMapper()

        class ShoppingNewsMapper {
            fun shoppingNews(cards: List<CardFragment>): FeedItem? = cards.takeIf { it.isNotEmpty() }?.let { FeedItem.Articles(it) }
        }

        val teamHandleFactory = TeamHandleFactory()

        class TeamHandleFactory {
            fun createTeamHandle(uuid: TeamUuid, cards: List<CardFragment>): FeedItem? = cards.takeIf { it.isNotEmpty() }?.let { FeedItem.Articles(it) }
        }

        val matchSectionMapper = MatchSectionMapper()

        class MatchSectionMapper {
            // The summary standing is wrapped as a one-element list, while mapMatchResults gives
            // null when no standings are served.
            fun mapSummary(data: TeamPageData): FeedItem? = data.summaryStandings?.let { FeedItem.Standings(listOf(it)) }
            fun mapMatchResults(data: TeamPageData): FeedItem? = data.standings.takeIf { it.isNotEmpty() }?.let { FeedItem.Standings(it) }
        }

        /** The squad's players by position, in the served order. */
        val lineupItemsMapper = LineupItemsMapper()

        class LineupItemsMapper {
            // A null squad gives an empty list. groupBy keeps keys in first-seen order, so
            // positions P1, P2, P1 give two groups, P1 first with both its players. A null
            // position forms its own group.
            fun buildLineupGroups(squad: GetTeamPageQuery.Squad?): List<FeedItem> =
                squad?.players.orEmpty().groupBy { it.player.position }.map { (position, players) -> FeedItem.SquadGroup(position, players.map { it.player }) }
        }

        /** One list per served rating category. */
        val topPlayersMapper = TopPlayersMapper()

        class TopPlayersMapper {
            fun map(topPlayers: GetTeamPageQuery.TopPlayers?): List<TopPlayersComponent> {
                val players = topPlayers ?: return emptyList()
                // Categories follow this fixed order, not the constructor's, and their labels are
                // the snake_case strings given here. Categories with no players are dropped.
                return listOf(
                    "goals" to players.goals.map { it.teamPlayersRatingGroupFragment },
                    "assists" to players.assists.map { it.teamPlayersRatingGroupFragment },
                    "shots_on_target" to players.shotsOnTarget.map { it.teamPlayersRatingGroupFragment },
                    "tackles" to players.tackles.map { it.teamPlayersRatingGroupFragment },
                    "fouls_won" to players.foulsWon.map { it.teamPlayersRatingGroupFragment },
                    "fouls_committed" to players.foulsCommitted.map { it.teamPlayersRatingGroupFragment },
                    "offsides" to players.offsides.map { it.teamPlayersRatingGroupFragment },
                    "yellow_cards" to players.yellowCards.map { it.teamPlayersRatingGroupFragment },
                    "red_cards" to players.redCards.map { it.teamPlayersRatingGroupFragment },
                ).filter { it.second.isNotEmpty() }.map { (category, list) -> TopPlayersComponent(category, list) }
            }
        }
    }
}
