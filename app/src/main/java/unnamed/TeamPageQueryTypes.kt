package unnamed

// Types GetTeamPageQuery and BigMatchFragment name.

/** teamPageStandingsFragment on TeamPageCompetitionStandings: TeamPageStandingsFragment under the name GetTeamPageQuery gives it. */
typealias TeamStandingsData = TeamPageStandingsFragment

/** A big match sponsorship's text position: before or after the sponsor's logo. */
enum class TextPosition { BEFORE, AFTER }
