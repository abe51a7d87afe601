/*
 * Parcelable match-status cases: three markers with no data, a minute with optional extra minutes,
 * and a penalty carrying an optional score.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MatchEvent : Parcelable {

    @Parcelize
    data object Empty : MatchEvent()

    @Parcelize
    data object ExtraTimePending : MatchEvent()

    @Parcelize
    data object HalfTime : MatchEvent()

    @Parcelize
    data class MinuteWithExtra(val minute: Int, val extra: Int?) : MatchEvent()

    @Parcelize
    data class Penalty(val score: Score?) : MatchEvent()
}
