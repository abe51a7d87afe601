package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.datetime.LocalDateTime as DateTime

interface MatchFactory {
    /**
     * Both may return null; only createMatch accepts a null dateTime.
     */
    fun createMatch(
        matchUuid: MatchUuid,
        competitionUuid: CompetitionUuid,
        dateTime: DateTime?,
        commercialInfo: CommercialInfo
    ): BettingBannerData?

    fun createDefaultMatch(
        competitionUuid: CompetitionUuid,
        dateTime: DateTime,
        commercialInfo: CommercialInfo
    ): BettingBannerData?
}
