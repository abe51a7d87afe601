/*
 * Maps a style type, together with the optional minute, extra time and penalty scores, to a match
 * event.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

// Branches follow the declaration order of StyleType.
fun toStyle(
    styleType: StyleType,
    minute: Int?,
    extra: Int?,
    scoreA: Int?,
    scoreB: Int?
): MatchEvent = when (styleType.ordinal) {
    // A missing minute becomes 0, while the extra value is passed on as it is, null included.
    0, 2, 4, 6 -> {
        MatchEvent.MinuteWithExtraEvent(
            minute = minute ?: 0,
            extra = extra
        )
    }

    1, 5 -> {
        MatchEvent.HalfTimeEvent
    }

    3 -> {
        MatchEvent.ExtraTimePendingEvent
    }

    7 -> {
        MatchEvent.PenaltyEvent(score = null)
    }

    // Missing penalty scores default to 0. For example, scoreA 4 with scoreB null gives a score of
    // 4 to 0.
    8 -> {
        MatchEvent.PenaltyEvent(
            score = Score(scoreA = scoreA ?: 0, scoreB = scoreB ?: 0)
        )
    }

    else -> throw NoWhenBranchMatchedException()
}
