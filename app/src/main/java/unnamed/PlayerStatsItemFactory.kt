package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The player stats' row on the competition page: the served categories (goals, assists, cards). */
object PlayerStatsItemFactory : (ImmutableList<StatCategory<TeamOrPlayerItem.Player>>) -> PageItem {
    override fun invoke(stats: ImmutableList<StatCategory<TeamOrPlayerItem.Player>>): PageItem = PageItem.PlayerStats(stats)
}
