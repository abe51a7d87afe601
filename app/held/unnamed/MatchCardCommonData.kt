/*
 * Bundles a match's identifier, start date and time, both teams, aggregate score, red cards, cache
 * date and competition name; every field has an empty or zero default, so it can be built with no
 * arguments.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

data class MatchCardCommonData(
    val uuid: MatchUuid = MatchUuid(""),
    val startDate: IsoDate = IsoDate(""),
    val startDateTime: DateTime? = null,
    val teamA: MatchTeam? = null,
    val teamB: MatchTeam? = null,
    val aggregateScore: Score? = null,
    val redCards: MatchRedCards = MatchRedCards(0, 0),
    val cachedAtDate: IsoDate = IsoDate(""),
    val competitionName: String = "",
)
