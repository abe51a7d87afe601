package unnamed

import android.content.res.Resources
import com.nornera.mobile.android.common.editorial.R

/**
 * This method will return a string describing the status of the match. It could be:
 * - `minute`' for in play matches (includes extra-time minutes if there are any like 45+4' for instance)
 * - the half-time label, the penalties label with the penalty score or the aggregate label with the
 *   aggregate score
 * - an empty string otherwise
 */
fun Match.describeStatus(resources: Resources): String =
    when (this) {
        is Match.DecidedOnPenalties -> {
            // The penalty label is followed by the penalty score with spaces around the dash, e.g.
            // home 4 and away 3 give the label then " 4 - 3".
            val description = resources.getString(R.string.generic_match_pen)
            val normalTimeScore = this.score.penaltyScore
            "$description ${normalTimeScore?.home} - ${normalTimeScore?.away}"
        }
        is Match.Live -> {
            when (val ev = this.status) {
                is MatchStatus.MinuteWithExtraEvent -> {
                    // A minute of 0 or less shows nothing, so only the extra part can appear;
                    // minute 45 with extra 4 gives "45'+4'".
                    val min = if (ev.minute > 0) "${ev.minute}'" else ""
                    // A null or zero extra adds nothing.
                    val extra = if (ev.extra?.takeIf { it != 0 } != null) "+${ev.extra}'" else ""
                    "$min$extra"
                }
                MatchStatus.HalfTimeEventCreator -> {
                    resources.getString(R.string.generic_match_ht)
                }
                is MatchStatus.PenaltyEvent -> {
                    val description = resources.getString(R.string.generic_match_pen)
                    val normalTimeScore: ScoreEvent? = this.score.penaltyScore
                    "$description ${normalTimeScore?.home} - ${normalTimeScore?.away}"
                }
                else -> {
                    ""
                }
            }
        }
        is Match.WithAggregate -> {
            // With no aggregate this branch gives an empty string; home 3 and away 2 append "3-2"
            // with no spaces.
            this.summary.aggregate?.let {
                val description = resources.getString(R.string.generic_match_agg)
                "$description ${it.home}-${it.away}"
            } ?: ""
        }
        else -> {
            ""
        }
    }
