package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The player page's tab builders and ads (CommonPlayerPageViewModel's playerSource; the held RepositoryHolder is
 * another version, on a ServiceHolder3 and RemoteConfig).
 */
class RepositoryHolder {
    val tabsFactory = TabsFactory()
    val adProvider = AdProvider

    /** No ad SDK is joined in this app: the slots draw nothing. */
    object AdProvider {
        fun pageAd(): BottomBanner = BottomBanner

        fun tabAd(): BottomBanner = BottomBanner
    }

    class TabsFactory {
        val adProvider = AdProvider
        val statsItemsMapper = StatsItemsMapper()
        val newsItemsMapper = NewsItemsMapper()
        val careerItemsMapper = CareerItemsMapper()

        fun createTab(type: PlayerPageTabType, items: ImmutableList<PlayerPageItem>): TabItem = TabItem(type, items)
    }

    /** The filters over the stats' competitions and seasons, then the totals of the chosen ones (none: no totals). */
    class StatsItemsMapper {
        fun map(stats: List<GetPlayerPageQuery.Career>, competitionName: String?, seasonName: String?, playerId: PlayerUuid): Array<PlayerPageItem?> {
            val filters = PlayerPageItem.Filters(
                stats.mapNotNull { it.competition?.name }.distinct().toImmutableList(),
                stats.mapNotNull { it.season?.name }.distinct().toImmutableList(),
                competitionName,
                seasonName,
            )
            val chosen = stats.filter {
                (competitionName == null || it.competition?.name == competitionName) && (seasonName == null || it.season?.name == seasonName)
            }.mapNotNull { it.stats }
            val totals = if (chosen.isEmpty()) null else PlayerPageItem.Totals(
                chosen.sumOf { it.appearances ?: 0 },
                chosen.sumOf { it.goals ?: 0 },
                chosen.sumOf { it.assists ?: 0 },
            )
            return arrayOf(filters, totals)
        }
    }

    class NewsItemsMapper {
        fun map(playerId: PlayerUuid, articles: ImmutableList<ArticleListMapper.Item>): PlayerPageItem? =
            if (articles.isEmpty()) null else PlayerPageItem.News(articles)
    }

    class CareerItemsMapper {
        fun map(career: ImmutableList<GetPlayerPageQuery.Career>): ImmutableList<PlayerPageItem> =
            if (career.isEmpty()) persistentListOf() else persistentListOf(PlayerPageItem.Career(career))
    }
}
