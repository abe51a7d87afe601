package unnamed

import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One player's surface: whether it keeps playing, whether it is selected, and its running playback session. */
class SurfaceController {
    val keepPlaying = MutableStateFlow(false)
    val selected = MutableStateFlow(false)
    val sessionStore = PlaybackSessionStore()
}

/** The playback a controller started (its task and the flows that must hold their values), until disposed. */
class PlaybackSessionStore {
    var task: ContinuationTask? = null
        private set
    var triggers: List<ActionTrigger2> = emptyList()
        private set

    fun start(task: ContinuationTask, vararg triggers: ActionTrigger2) {
        this.task = task
        this.triggers = triggers.toList()
    }

    fun dispose() {
        task = null
        triggers = emptyList()
    }
}

/** A flow and the value it must hold for the session to run. */
class ActionTrigger2(val flow: StateFlow<Boolean>, val value: Boolean)

/** The time events of one played video. */
class VideoTimedEventContinuation(val preferences: PlaybackPreferences)

/** One started playback: its surface, player, key, events and link. */
class ContinuationTask(
    val surfaceController: SurfaceController,
    val player: ExoPlayer?,
    val key: String,
    val events: VideoTimedEventContinuation,
    val link: String,
    val tag: String?,
)
