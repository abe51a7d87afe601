/*
 * One immutable value holding what a competition page shows: identity, name, colors and image,
 * standings, article and video cards, team and player stats, predictors, match lists, teams and
 * top players.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors.SpecialPageColors

/**
 * Five fields are nullable and may be absent, and any list field may be empty.
 */
data class CompetitionPageData(
    val uuid: CompetitionUuid,
    val enetId: NewsId.CompetitionEnet?,
    val areaUuid: AreaUuid?,
    val name: String,
    val colors: SpecialPageColors?,
    val imageUrl: ImageUrl,
    val mutliTableStandingsSchema: MultiTableStandingsSchema?,
    val summaryStandings: List<StandingsSchema>,
    val articleCards: List<FeaturedArticle>,
    val videoArticleCards: List<FeaturedArticle>,
    val teamStats: List<StatCategory<TeamOrPlayerItem.TeamItem>>,
    val playerStats: List<StatCategory<TeamOrPlayerItem.PlayerItem>>,
    val predictorSchemas: List<CompetitionPredictorSchema>,
    val matchListGroups: List<CompetitionMatchListGroup>,
    val summaryMatchList: List<MatchCard>,
    val teams: List<SportsDataTeam>,
    val topPlayers: HomeUiState?,
)
