package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * A match on the competition page with its three picks (home, draw, away) and the one chosen
 * (CommonCompetitionPageViewModel's PageItem.MatchItem rows, which it names CompetitionMatchListGroup; the
 * tree's CompetitionMatchListGroup in src is another version, a group of match cards).
 */
data class CompetitionMatchPrediction(
    val matchUuid: MatchUuid,
    val startDate: IsoDate,
    val home: Option,
    val draw: Option,
    val away: Option,
    val state: PredictionChoice? = null,
) {
    data class Option(val name: String)

    fun withState(state: PredictionChoice): CompetitionMatchPrediction = copy(state = state)
}

/** A match prediction's pick (CommonCompetitionPageViewModel names it ListState; the ListState in src is a list). */
enum class PredictionChoice { A, Draw, B }
