/*
 * Bundles playback state into a Parcelable whose parcel code @Parcelize generates: the current
 * item, the start position in milliseconds, and several boolean flags.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcPlayerManagerStateValues(
    val currentItem: Int,
    val startPositionMs: Long,
    val wasSuccessfullyPreparedOnce: Boolean,
    val wasPlayingBeforeScreenWasPaused: Boolean,
    val wasReadyToPlayBefore: Boolean,
    val canPlayAds: Boolean,
    val wasAdShown: Boolean,
    val wasAnalyticsEventSent: Boolean,
) : Parcelable
