package unnamed

/**
 * matchPageStandingsFragment on MatchPageStandings (GetMatchPageQuery.Standings, SummaryStandings). Written from its
 * callers, which name the type only.
 */
class MatchPageStandingsFragment
