package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/** One loaded team page (CommonTeamPageViewModel's form; the held TeamPageData is another version): the served sections. */
data class TeamPageData(
    val uuid: TeamUuid,
    val localName: String,
    val imageUrl: ImageUrl,
    val competitionName: String,
    val colors: SportsDataPageColors?,
    val articleCards: List<CardFragment>,
    val bigMatchData: BigMatchFragment?,
    val videoArticleCards: List<CardFragment>,
    val shoppingNewsCards: List<CardFragment>,
    val standings: List<TeamStandingsData>,
    val summaryStandings: TeamStandingsData?,
    val teams: List<TeamFragment>,
    val hasVideosArchive: Boolean,
    val matchCards: List<MatchFragment>,
    val summaryMatchCards: List<MatchFragment>,
    val squad: GetTeamPageQuery.Squad?,
    val topPlayers: GetTeamPageQuery.TopPlayers?,
)
