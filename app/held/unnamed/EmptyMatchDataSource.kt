/*
 * Both lookups ignore their uuids, date and commercial info, so every caller of this MatchFactory
 * has to handle a null banner result.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * Implementation of MatchFactory that provides no data; every method returns null.
 */
class EmptyMatchDataSource : MatchFactory {

    override fun createMatch(
        matchUuid: MatchUuid,
        competitionUuid: CompetitionUuid,
        coverageDateTime: MatchDateTime?,
        adInfo: CommercialInfo
    ): BettingBannerData? = null

    override fun createDefaultMatch(
        competitionUuid: CompetitionUuid,
        coverageDateTime: MatchDateTime,
        adInfo: CommercialInfo
    ): BettingBannerData? = null
}
