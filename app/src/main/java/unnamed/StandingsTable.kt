package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * The standings as the match page's standings row shows them (PageItem.Standings): its tables, each as the tree's
 * StandingsData. Written from its callers (PageItem.Standings, the match page).
 */
data class StandingsTable(val tables: ImmutableList<StandingsData>)
