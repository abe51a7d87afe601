/*
 * Declares how betting banner data is built from a competition identifier, a date-time and
 * commercial info, leaving the construction itself to implementers.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.datetime.LocalDateTime

/**
 * Only createMatch receives a MatchUuid; createDefaultMatch builds its result without one.
 */
interface MatchFactory {
    /**
     * Both may return null; only createMatch accepts a null dateTime.
     */
    fun createMatch(
        matchUuid: MatchUuid,
        competitionUuid: CompetitionUuid,
        dateTime: LocalDateTime?,
        commercialInfo: CommercialInfo
    ): BettingBannerData?

    fun createDefaultMatch(
        competitionUuid: CompetitionUuid,
        dateTime: LocalDateTime,
        commercialInfo: CommercialInfo
    ): BettingBannerData?
}
