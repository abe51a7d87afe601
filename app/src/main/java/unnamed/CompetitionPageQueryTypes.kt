package unnamed

import com.apollographql.apollo3.api.Fragment

// Fragment types GetCompetitionPageQuery names that nothing else defines, with the members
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

/** competitionPageStandingsFragment on CompetitionPageStandings: its tables (tables { lastUpdatedAt live ...rankingFragment }) and markers. */
data class CompetitionPageStandingsFragment(val tables: List<Table>, val markers: List<Marker>) : Fragment.Data {
    data class Table(val lastUpdatedAt: Any?, val live: Boolean, val rankingFragment: RankingFragment)
    data class Marker(val markerFragment: MarkerFragment)
}

/** competitionPlayersRatingGroupFragment on CompetitionPlayersRatingGroup (a top player): player { name id }, value. */
data class CompetitionPlayersRatingGroupFragment(val player: Player, val value: Int) : Fragment.Data {
    data class Player(val name: String, val id: String)
}

/** themeFragment on PageLayoutTheme (the page's colours). */
class EtfRecord : Fragment.Data
