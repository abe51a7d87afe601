package unnamed

import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * What CommonCompetitionPageViewModel builds the competition page with: the default page colours, the tabs' rows
 * ([sectionBuilder]) and the page's sticky ad.
 */
class CompetitionNavigator(val sectionBuilder: SectionBuilder) {
    val colorsProvider = ColorsProvider()
    val pageAds = PageAds()

    class ColorsProvider {
        fun defaultColors(): SportsDataPageColors = TopPlayersConfig.pageColors
    }

    class PageAds {
        fun stickyAd(): CompetitionPageAdData = CompetitionPageAdData(AdConfig2.Competition, BottomBanner)
    }

    /** The tabs' ad slots: the competition page's top and infinity MPU ad units. */
    class Ads(private val config: RemoteConfig) {
        fun headerAd(): AdType2 = AdType2.PageTypeList(config.adUnitCompetitionPageTopMpu)
        fun inlineAd(): AdType2 = AdType2.PageTypeList(config.adUnitCompetitionPageInfinityMpu)
    }

    /** The page's tabs in MatchListGroupType's order. */
    class TabsConfig(val order: List<MatchListGroupType> = MatchListGroupType.entries)

    class StandingsMapper {
        /** The served standings as the standings row (PageItem.Standings): a table each, a row a team; none without tables. */
        fun standings(competition: CompetitionPageContent): PageItem? =
            competition.standings?.tables?.takeIf { it.isNotEmpty() }?.let { tables ->
                PageItem.Standings(StandingsTable(tables.map { it.rankingFragment.standingsData(it.live) }.toImmutableList()))
            }

        /** The summary's preview row (PageItem.SummaryStandings) takes the competition as the written member-less PlayerImageModel: none is made. */
        fun standingsPreview(competition: CompetitionPageContent): PageItem? = null
    }

    class NewsMapper {
        fun newsItem(uuid: CompetitionUuid, news: List<CardFragment>): PageItem? =
            news.takeIf { it.isNotEmpty() }?.let { PageItem.NewsCarousel(it.toImmutableList()) }
    }

    class CarouselMapper {
        /** The first [count] cards, null when there are none. */
        fun take(count: Int, cards: List<CardFragment>): ImmutableList<CardFragment>? =
            cards.take(count).takeIf { it.isNotEmpty() }?.toImmutableList()
    }

    /** No prediction is read from the served page: no row. */
    class PredictionMapper {
        fun item(predictions: List<Nothing>): PageItem? = predictions.firstOrNull()
    }

    /** The served top players' lists, a row each. */
    class TopPlayersMapper {
        fun map(topPlayers: List<StatCategory<CompetitionPlayersRatingGroupFragment>>) = topPlayers
    }

    class SectionBuilder(val enetLinkBuilder: EnetLinkBuilder) {
        val standingsMapper = StandingsMapper()
        val newsMapper = NewsMapper()
        val carouselMapper = CarouselMapper()
        val predictionMapper = PredictionMapper()
        val topPlayersMapper = TopPlayersMapper()
        val ads = Ads(enetLinkBuilder.config)
        val tabsConfig = TabsConfig()

        /** A tab, or none when it has no rows. */
        fun tabOf(type: MatchListGroupType, items: List<PageItem>): CompetitionPageTab? =
            items.takeIf { it.isNotEmpty() }?.let { CompetitionPageTab(type, it.toImmutableList()) }

        fun content(items: List<PageItem?>): ImmutableList<PageItem> = items.filterNotNull().toImmutableList()

        /** The teams' names, none when there are no teams. */
        fun teamsItem(teams: List<TeamFragment>, isPreview: Boolean): PageItem? =
            teams.mapNotNull(TeamFragment::name).takeIf { it.isNotEmpty() }?.let { PageItem.Teams(it.toImmutableList(), isPreview) }

        /** The stats' tab (as the held SectionBuilder's buildItems): an ad, the stats in one row, then the teams; none without stats. */
        fun <T> statsItems(stats: List<T>, teams: ImmutableList<TeamFragment>, factory: (ImmutableList<T>) -> PageItem): ImmutableList<PageItem> =
            if (stats.isEmpty()) persistentListOf()
            else content(listOf(PageItem.Ad(ads.headerAd()), factory(stats.toImmutableList()), teamsItem(teams, true)))
    }
}
