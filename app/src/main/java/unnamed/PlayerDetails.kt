package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The player page's state as PlayerPageFragment draws it; [header] once the player is loaded. */
sealed class PlayerDetails {
    abstract val header: GetPlayerPageQuery.Player?

    data object Loading : PlayerDetails() {
        override val header: GetPlayerPageQuery.Player? = null
    }

    data object Error : PlayerDetails() {
        override val header: GetPlayerPageQuery.Player? = null
    }

    /** The loaded player's tabs, the stats filters, and [org], the name the page's follow line names. */
    data class Success(
        override val header: GetPlayerPageQuery.Player,
        val tabs: ImmutableList<TabItem>,
        val filters: PlayerFilters,
        val org: String,
    ) : PlayerDetails()
}

/** The stats tab's filters: the competitions and seasons of the player's career, and the chosen ones (null: all). */
data class PlayerFilters(
    val competitions: ImmutableList<String>,
    val seasons: ImmutableList<String>,
    val competition: String?,
    val season: String?,
)
