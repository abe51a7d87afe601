/*
 * Holds the data of an Apollo GraphQL fragment: a competition, its standings table with a live
 * flag, and a list of markers, each wrapping a nested fragment type.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class TeamPageStandingsFragment(
  val competition: Competition,
  val table: Table,
  val markers: List<Marker>,
) : Fragment.Data {
  data class Competition(
    val sportsDataCompetitionFragment: SportsDataCompetitionFragment,
  )

  /**
   * lastUpdatedAt is typed Any, so readers must cast it themselves.
   */
  data class Table(
    val lastUpdatedAt: Any,
    val live: Boolean,
    val rankingFragment: RankingFragment,
  )

  data class Marker(
    val markerFragment: MarkerFragment,
  )
}
