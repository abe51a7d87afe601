package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The player page's tab builders (the Stats tab's table is PlayerStatsMapper's) and ads (CommonPlayerPageViewModel's playerSource; the held RepositoryHolder is
 * another version, on a ServiceHolder3 and RemoteConfig).
 */
class RepositoryHolder(settings: SettingsSnapshot) {
    val tabsFactory = TabsFactory(settings)
    val adProvider = AdProvider

    /** No ad SDK is joined in this app: the slots draw nothing. */
    object AdProvider {
        fun pageAd(): BottomBanner = BottomBanner

        fun tabAd(): BottomBanner = BottomBanner
    }

    class TabsFactory(settings: SettingsSnapshot) {
        val adProvider = AdProvider
        val statsItemsMapper = PlayerStatsMapper(settings)
        val newsItemsMapper = NewsItemsMapper()
        val careerItemsMapper = CareerItemsMapper()

        fun createTab(type: PlayerPageTabType, items: ImmutableList<PlayerPageItem>): TabItem = TabItem(type, items)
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
