package unnamed

import com.apollographql.apollo3.api.Fragment

/**
 * markerFragment on CompetitionTableRowMarker (a standings row's marker: name, type), as
 * RankingFragment and TeamPageStandingsFragment name it; written without members, as nothing reads them yet.
 */
class MarkerFragment : Fragment.Data
