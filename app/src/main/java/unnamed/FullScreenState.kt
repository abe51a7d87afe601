package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the player stood when its full-screen icon was tapped; handed to the page that takes over. */
@Parcelize
data class FullScreenState(
    val lastPosition: Long,
    val shouldPlay: Boolean,
    val landscape: Boolean,
) : Parcelable

/** The full-screen event VideoNavigationAction takes is the player's FullScreenState. */
typealias PlayerEvent = FullScreenState
