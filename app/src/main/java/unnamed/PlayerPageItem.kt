package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The rows of the player page's tabs. */
sealed class PlayerPageItem {
    /** An ad slot (no ad SDK is joined in this app: it draws nothing). */
    data class Ad(val banner: BottomBanner) : PlayerPageItem()

    data class Bio(
        val nationality: PlayerNationality?,
        val age: Int?,
        val shirtNumber: Int?,
        val birthDate: String?,
        val position: PlayerPosition,
    ) : PlayerPageItem()

    /** The stats' competitions and seasons, and the chosen ones (null: all). */
    data class Filters(
        val competitions: ImmutableList<String>,
        val seasons: ImmutableList<String>,
        val competition: String?,
        val season: String?,
    ) : PlayerPageItem()

    /** The career's totals for the chosen competition and season. */
    data class Totals(val appearances: Int, val goals: Int, val assists: Int) : PlayerPageItem()

    data class News(val articles: ImmutableList<ArticleListMapper.Item>) : PlayerPageItem()

    /** One line a season. */
    data class Career(val entries: ImmutableList<GetPlayerPageQuery.Career>) : PlayerPageItem()

    /** Follow [name] (the page's bottom call to follow). */
    data class FollowCta(val name: String) : PlayerPageItem()

    data object CareerFooter : PlayerPageItem()
}
