package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The team stats' row on the competition page: the served categories (goals, goals conceded, cards). */
object TeamStatsItemFactory : (ImmutableList<StatCategory<TeamOrPlayerItem.Team>>) -> PageItem {
    override fun invoke(stats: ImmutableList<StatCategory<TeamOrPlayerItem.Team>>): PageItem = PageItem.TeamStats(stats)
}
