package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors

/**
 * A served competition page as CommonCompetitionPageViewModel reads it (PageEventSource's data; the held
 * CompetitionPageData is another version). The served page gives its summary matches, no rounds: they are the
 * one match list. The reader takes no stats, history, top players or predictions yet: those lists are empty.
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
    val history: List<String> = emptyList(),
    val teamStats: List<Nothing> = emptyList(),
    val playerStats: List<Nothing> = emptyList(),
    val topPlayers: List<Nothing> = emptyList(),
    val predictions: List<Nothing> = emptyList(),
)
