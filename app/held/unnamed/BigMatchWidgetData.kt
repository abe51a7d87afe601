/*
 * Holds the data for one big-match widget; summary is read from the match card's header title
 * once, when the object is built.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.domain.common.Sponsor

data class BigMatchWidgetData(
    val imageUrl: ImageUrl,
    val matchCard: MatchCard,
    val roundName: String,
    val competitionUuid: CompetitionUuid,
    val formattedMatchStartDate: String?,
    val sponsor: Sponsor?,
){
    val summary: String = matchCard.header().title()
}
