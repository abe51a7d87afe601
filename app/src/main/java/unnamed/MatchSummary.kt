/*
 * Declares read-only match data (start time, scores, status, minute, period, attendance and
 * events) for implementations to supply, with no logic of its own.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

/**
 * Summary containing information of a match
 */
interface MatchSummary {
    val startTimeMillis: Long
    val score: Int
    val status: Orientation
    val homeScore: Int
    val awayScore: Int
    val minute: Int
    val period: Int
    val attendance: Int
    val events: List<MatchEvent>
}
