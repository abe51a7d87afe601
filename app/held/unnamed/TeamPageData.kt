/*
 * Carries everything one team page shows as a single value: identity and display details, several
 * card lists, standings and match data, and nullable sections for content a team may lack. As a
 * data class it gets structural equality and copy, so updating one section means copying with that
 * field changed.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class TeamPageData(
    val uuid: TeamUuid,
    val enetId: EnetId?,
    val name: String,
    val imageUrl: ImageUrl,
    val competitionName: String,
    val colors: SportsDataPageColors?,
    val articleCards: List<FeaturedArticle>,
    val bigMatchData: BigMatchWidgetData?,
    val videoArticleCards: List<FeaturedArticle>,
    val shoppingNewsCards: List<FeaturedArticle>,
    val standingsSchemas: List<TeamStandingsSchema>,
    val summaryStandingsSchema: TeamPageSummaryStandingsSchema?,
    val teams: List<SportsDataTeam>,
    val hasVideosArchive: Boolean,
    val matchCards: List<MatchCard>,
    val summaryMatchCards: List<MatchCard>,
    val squad: Squad?,
    val topPlayers: BaseHomeUiState?
)
