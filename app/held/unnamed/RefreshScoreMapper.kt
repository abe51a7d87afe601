/*
 * Copies the full-time, half-time and extra-time scores of a refresh match into a MatchScore, with
 * home as first and away as second.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.rest.data.RefreshMatchSchema

/**
 * Maps a match from the livescores/refresh endpoint to [MatchScore].
 */
object RefreshScoreMapper {
    fun toScoreSummary(
        refreshMatch: RefreshMatchSchema,
    ): MatchScore {
        // Each period is mapped on its own, and a missing period stays null.
        return MatchScore(
            fullTime = refreshMatch.fullTime?.let { Score(first = it.home, second = it.away) },
            halfTime = refreshMatch.halfTime?.let { Score(first = it.home, second = it.away) },
            extraTime = refreshMatch.extraTime?.let { Score(first = it.home, second = it.away) },
        )
    }
}
