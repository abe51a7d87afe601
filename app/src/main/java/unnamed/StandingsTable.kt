package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * The standings as the match page's standings row shows them (PageItem.Standings): its tables, each as
 * StandingsData. Used by PageItem.Standings and the match page.
 */
data class StandingsTable(val tables: ImmutableList<StandingsData>)
