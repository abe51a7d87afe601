package unnamed

/**
 * matchPageStandingsFragment on MatchPageStandings (GetMatchPageQuery.Standings, SummaryStandings): the table
 * (table { lastUpdatedAt live ...rankingFragment }) and its markers, in the form of TeamPageStandingsFragment.
 */
data class MatchPageStandingsFragment(
    val table: Table,
    val markers: List<Marker>,
) {
    data class Table(
        val lastUpdatedAt: Any?,
        val live: Boolean,
        val rankingFragment: RankingFragment,
    )

    data class Marker(
        val markerFragment: MarkerFragment,
    )
}
