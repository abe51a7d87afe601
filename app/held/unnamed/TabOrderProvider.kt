/*
 * Supplies a fixed tab order: Summary, News, Matches, Standings, Teams, TeamStats, PlayerStats,
 * TopPlayers.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class TabOrderProvider : OrderHolder {
  /**
   * The getter builds a new persistent list on every read.
   */
  override val order: ImmutableList<MatchListFilter>
    get() = persistentListOf(MatchListFilter.Summary, MatchListFilter.News,
        MatchListFilter.Matches, MatchListFilter.Standings, MatchListFilter.Teams,
        MatchListFilter.TeamStats, MatchListFilter.PlayerStats, MatchListFilter.TopPlayers)
}
