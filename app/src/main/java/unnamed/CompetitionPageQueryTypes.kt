package unnamed

import com.apollographql.apollo3.api.Fragment

// Fragment types GetCompetitionPageQuery names that the tree doesn't hold, written with the members
// the competition destination reads (none where nothing reads them yet).

/** matchFragment on MatchRow: the id, the status, both teams and the total score. */
data class MatchFragment(
    val id: String,
    val status: MatchStatus,
    val teamA: TeamA?,
    val teamB: TeamB?,
    val totalScore: TotalScore?,
) : Fragment.Data {
    data class TeamA(val teamFragment: TeamFragment)
    data class TeamB(val teamFragment: TeamFragment)
    data class TotalScore(val scoreFragment: ScoreFragment)
}

/** competitionPageStandingsFragment on CompetitionPageStandings (the standings tables). */
class CompetitionPageStandingsFragment : Fragment.Data

/** competitionPlayersRatingGroupFragment on CompetitionPlayersRatingGroup (the top players). */
class CompetitionPlayersRatingGroupFragment : Fragment.Data

/** themeFragment on PageLayoutTheme (the page's colours). */
class EtfRecord : Fragment.Data
