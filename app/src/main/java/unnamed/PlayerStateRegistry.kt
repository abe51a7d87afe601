package unnamed

import android.os.Parcelable
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.parcelize.Parcelize

/** A player's choices kept by url, read back when a player for that url starts again. */
@Parcelize
data class SavedPlayerState(
    val keepPlaying: Boolean,
    val muted: Boolean,
    val autoPlay: Boolean,
    val mediaIndex: Int,
    val audioTrack: String?,
    val textTrack: String?,
    val videoQuality: String?,
    val positionMs: Long,
) : Parcelable

/** What a released player controller left under its key. */
data class PlayerManagerState(
    val retryCount: Int,
    val lastPositionMs: Long,
    val isBuffering: Boolean,
    val isEnded: Boolean,
    val isPrepared: Boolean,
    val primaryAsset: String?,
    val secondaryAsset: String?,
    val mediaAsset: Boolean,
)

/** Players' states by key: what a player reads when it starts, what a controller stores when released. */
class PlayerStateRegistry(saved: Map<String, SavedPlayerState>? = null) {
    val states: MutableMap<String, SavedPlayerState> = HashMap(saved.orEmpty())
    val registry: MutableMap<String, PlayerManagerState> = HashMap()

    /** What outlives the page: the saved states, in a form a SavedStateHandle keeps. */
    val state: HashMap<String, SavedPlayerState> get() = HashMap(states)
}

val LocalPlayerStateRegistry = staticCompositionLocalOf { PlayerStateRegistry() }

/** The player page hands its view model's registry to its players under this name. */
val LocalStateHolder = LocalPlayerStateRegistry
