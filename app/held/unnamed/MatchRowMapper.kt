/*
 * Turns prediction data into MatchRow values, each option carrying its own count plus the shared
 * total. buildTabs and toMatchRow both go through createMatchRow, which drops any match missing a
 * team or predictor.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

object MatchRowMapper {

	fun buildTabs(predictions: List<CompetitionPredictorSchema>): FeedItem.Predictors? {
		val rows = predictions.mapNotNull { prediction ->
			createMatchRow(
				matchUuid = prediction.matchUuid,
				teamA = prediction.teamA,
				teamB = prediction.teamB,
				predictor = prediction.predictorSchema
			)
		}
		val persistentRows = PersistentLists.toPersistentList(rows)
		// Returns null instead of an empty item when the input is empty or every match was
		// dropped.
		if (persistentRows.isEmpty()) return null
		return FeedItem.Predictors(persistentRows)
	}

	fun MatchInfo.toMatchRow(showTeamPrediction: Boolean): PageItem.Predictor? {
		val matchRow = createMatchRow(
			matchUuid = matchUuid,
			teamA = teamA,
			teamB = teamB,
			predictor = predictorSchema,
			isTeamAHidden = isTeamAHidden,
			showTeamPrediction = showTeamPrediction
		)
		return matchRow?.let { PageItem.Predictor(it) }
	}

	fun createMatchRow(
		matchUuid: MatchUuid,
		teamA: SportsDataTeam?,
		teamB: SportsDataTeam?,
		predictor: PredictorSchema?,
		isTeamAHidden: Boolean = false,
		showTeamPrediction: Boolean = false,
	): MatchRow? {
		teamA ?: return null
		teamB ?: return null
		predictor ?: return null
		// A hidden team A combined with a shown team prediction produces no row at all.
		if (isTeamAHidden && showTeamPrediction) return null

		val teamAResult = predictor.teamAOption.result
		val drawResult = predictor.drawOption.result
		val teamBResult = predictor.teamBOption.result
		// Every part gets the same total, e.g. 30 + 10 + 60 = 100, so each option's share uses one
		// denominator.
		val totalCount = teamAResult + drawResult + teamBResult
		val teamAPart = MatchRowParts.Team(
			teamA,
			predictor.teamAOption.voteUrl,
			teamAResult,
			totalCount
		)
		val drawPart = MatchRowParts.Draw(
			predictor.drawOption.voteUrl,
			drawResult,
			totalCount
		)
		val teamBPart = MatchRowParts.Team(
			teamB,
			predictor.teamBOption.voteUrl,
			teamBResult,
			totalCount
		)
		return MatchRow(
			matchUuid,
			teamAPart,
			drawPart,
			teamBPart
		)
	}
}
