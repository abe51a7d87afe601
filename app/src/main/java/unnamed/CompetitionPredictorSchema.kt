/*
 * Data class grouping a match id, two teams and a PredictorSchema value.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

data class CompetitionPredictorSchema(
    val matchUuid: MatchUuid,
    val teamA: SportsDataTeam,
    val teamB: SportsDataTeam,
    val predictorSchema: PredictorSchema
)
