package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors

/**
 * A served competition page as CommonCompetitionPageViewModel reads it (PageEventSource's data; the held
 * CompetitionPageData is another version). The served page gives its summary matches, no rounds: they are the
 * one match list. Its standings are the served total table(s); the reader takes no history or predictions yet: those
 * lists are empty.
 */
data class CompetitionPageContent(
    val uuid: CompetitionUuid,
    val name: String,
    val imageUrl: ImageUrl,
    val colors: SportsDataPageColors?,
    val areaUuid: AreaUuid?,
    val enetId: String?,
    val news: List<CardFragment>,
    val highlights: List<CardFragment>,
    val matchListGroups: List<MatchFragment>,
    val teams: List<TeamFragment>,
    val standings: CompetitionPageStandingsFragment? = null,
    val history: List<String> = emptyList(),
    val teamStats: List<StatCategory<TeamOrPlayerItem.Team>> = emptyList(),
    val playerStats: List<StatCategory<TeamOrPlayerItem.Player>> = emptyList(),
    val topPlayers: List<StatCategory<CompetitionPlayersRatingGroupFragment>> = emptyList(),
    val predictions: List<Nothing> = emptyList(),
)
