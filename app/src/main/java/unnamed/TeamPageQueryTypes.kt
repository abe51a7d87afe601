package unnamed

import com.apollographql.apollo3.api.Fragment

// Types GetTeamPageQuery and BigMatchFragment name that the tree doesn't hold, written without
// members where nothing reads them yet.

/**
 * teamPageStandingsFragment on TeamPageCompetitionStandings (the team's standings tables). The
 * tree's fuller TeamPageStandingsFragment is held (its RankingFragment, MarkerFragment and
 * WdlFragment are not in the build).
 */
class TeamStandingsData : Fragment.Data

/** A big match sponsorship's text position: before or after the sponsor's logo. */
enum class TextPosition { BEFORE, AFTER }
