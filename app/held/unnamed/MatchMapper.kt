/*
 * Maps competition-page fixture predictions to CompetitionPredictorSchema entries by converting
 * each fixture's first prediction and both team fragments.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class MatchMapper {
    val converter = PredictionConverter()

    fun toMatches(
        predictions: List<GetCompetitionPageQuery.FixturesPrediction>,
    ): List<CompetitionPredictorSchema> {
        // A fixture whose first prediction fails to convert, or that lacks either team, maps to
        // null and is removed by filterNotNull, so the output may be shorter than the input.
        return predictions.map { futureMatch ->
            val predictionModel = converter.toPredictorSchema(
                futureMatch.predictions.firstOrNull()?.predictionFragment,
            ) ?: return@map null
            val matchHome = futureMatch.match.teamA?.teamFragment?.toTeamModel(false)
            val awayTeam = futureMatch.match.teamB?.teamFragment?.toTeamModel(false)
            if (matchHome == null || awayTeam == null) return@map null
            CompetitionPredictorSchema(
                match = MatchUuid(uuid = futureMatch.match.id),
                home = matchHome,
                away = awayTeam,
                predictionData = predictionModel,
            )
        }.filterNotNull()
    }
}
