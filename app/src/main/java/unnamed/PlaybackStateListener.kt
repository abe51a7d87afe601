/*
 * Turns playback events into three Compose states that the overlay reads; log sets only the states
 * an event concerns, and the others keep their last value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

enum class PlaybackEvent { Loading, Prepared, Error, Released }

enum class PlayerPhase(val order: Int) { Initial(0), Preparing(1), Prepared(2) }

/** What the player's overlay shows, moved on by the player controller's events. */
class PlaybackStateListener {
    val showThumbnail: MutableState<Boolean> = mutableStateOf(true)
    val showPlayButton: MutableState<Boolean> = mutableStateOf(true)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    fun log(event: PlaybackEvent) {
        when (event) {
            // Loading hides the play button but keeps the thumbnail until Prepared clears it.
            PlaybackEvent.Loading -> {
                isLoading.value = true
                showPlayButton.value = false
            }
            PlaybackEvent.Prepared -> {
                isLoading.value = false
                showThumbnail.value = false
            }
            // Error and Released both restore the initial look, thumbnail and play button shown,
            // so the overlay can start again from play.
            PlaybackEvent.Error, PlaybackEvent.Released -> {
                isLoading.value = false
                showThumbnail.value = true
                showPlayButton.value = true
            }
        }
    }
}
