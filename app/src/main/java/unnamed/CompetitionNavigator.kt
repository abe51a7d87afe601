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

    /** The page's tabs in the tree's order. */
    class TabsConfig(val order: List<MatchListGroupType> = MatchListGroupType.entries)

    /** The served page's standings are not read (the query's standings fragments carry no rows here): none is made. */
    class StandingsMapper {
        fun standings(competition: CompetitionPageContent): PageItem? = null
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

    class TopPlayersMapper {
        fun map(topPlayers: List<Nothing>): List<String> = topPlayers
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

        fun <T> statsItems(stats: List<T>, teams: ImmutableList<TeamFragment>, factory: (T) -> PageItem): ImmutableList<PageItem> =
            stats.mapTo(persistentListOf<PageItem>().builder(), factory).build()
    }
}
