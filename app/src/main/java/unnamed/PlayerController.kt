/*
 * Drives one player for a video surface. addPrimaryView builds and prepares the player on the
 * first attach, and PlayerListener moves the phase from Preparing to Prepared when the player
 * first reports ready. Lifecycle pause and resume then save or restore the play intent through
 * holder, which owns the player (format) and its listener (pendingTrack). release snapshots
 * holder's position and flags into registry under playerKey, then frees the player. saveAndPause
 * and restoreAndResume do nothing until the phase is Prepared.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PlayerController(
    val eventLogger: PlaybackStateListener,
    val config: VideoPayload,
    val onEnded: () -> Unit,
    val onBuffering: () -> Unit,
    val playerKey: String,
    val registry: PlayerStateRegistry,
    val surfaceController: SurfaceController,
    val mediaSourceFactory: PlaybackPreferences,
    val holder: MediaStateHolder,
    val logger: PlaybackAnalytics,
    val errorReporter: ErrorHandler,
) {
    /**
     * Mirrors the player's playing state through the listener. It is reset to false on prepare and
     * release, and it is handed to the session store as a trigger.
     */
    val busyFlag = MutableStateFlow(false)
    val busyFlagPublic: StateFlow<Boolean> = busyFlag

    /** true when the encompassing surface is on the screen */
    var visible = false

    /**
     * Set to false when preparation starts and back to true on the first ready state, so the ready
     * branch runs once per prepare.
     */
    var needsPrepare = true

    /**
     * Moves from Initial to Preparing to Prepared; release resets it to Initial.
     */
    var playbackState = PlayerPhase.Initial

    @Composable
    fun observeLifecycle(block: () -> Unit) {
        val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
        // Keyed on Unit, so the observer is added once and stays bound to the lifecycle read when
        // the effect starts.
        DisposableEffect(Unit) {
            val lifecycle = lifecycleOwner.value.lifecycle
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> saveAndPause()
                    Lifecycle.Event.ON_RESUME -> restoreAndResume()
                    else -> Unit
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
                // With preserveState set, release returns early unless the phase's order is at
                // least 1.
                release(preserveState = true)
                block()
            }
        }
    }

    fun saveAndPause() {
        if (playbackState != PlayerPhase.Prepared) return
        // isSeeking stops a second pause from overwriting the saved isEnded with false, since
        // playWhenReady is already false after the first pause.
        if (holder.isSeeking) return
        holder.format?.apply {
            holder.isSeeking = true
            holder.positionMs = currentPosition
            holder.retryCount = currentMediaItemIndex
            holder.isEnded = playWhenReady
            playWhenReady = false
        }
    }

    fun restoreAndResume() {
        if (playbackState != PlayerPhase.Prepared) return
        if (!visible) return
        holder.format?.apply {
            holder.isSeeking = false
            // The first resume after prepare applies config.shouldAutoplay; later resumes restore
            // the intent saved by saveAndPause.
            if (!holder.isPrepared) {
                holder.isPrepared = true
                playWhenReady = config.shouldAutoplay
                holder.isEnded = config.shouldAutoplay
            }
            else {
                playWhenReady = holder.isEnded
            }
        }
    }

    fun addPrimaryView(surfaceView: StyledPlayerView, visible: Boolean) {
        this.visible = visible
        var link: String
        when (playbackState) {
            PlayerPhase.Initial -> {
                link = config.link
                // A blank link releases without preserving state and leaves the phase at Initial.
                if (link.isBlank()) {
                    release()
                    return
                }
                playbackState = PlayerPhase.Preparing
                holder.isSeeking = false
                holder.pendingTrack?.apply { holder.format?.removeListener(this) }
                holder.pendingTrack = null
                // Any leftover player and listener are dropped before mediaSupplier creates a new
                // player.
                holder.format?.release()
                holder.format = null

                holder.format = holder.mediaSupplier()
                holder.pendingTrack?.apply { holder.format?.removeListener(this) }


                needsPrepare = false
                eventLogger.log(PlaybackEvent.Loading)
                busyFlag.update { false }
                val source = mediaSourceFactory.createMediaSource(playerKey, surfaceView, holder.format, link)
                holder.format?.apply {
                    // Preparation starts at the saved position, so a controller restored from
                    // earlier state resumes where it stopped.
                    setMediaSource(source, holder.positionMs)
                    prepare()
                }
                val listener = PlayerListener()
                holder.pendingTrack?.apply { holder.format?.removeListener(this) }
                holder.format?.addListener(listener)
                holder.pendingTrack = listener
                val bufferingFlag = mediaSourceFactory.getPlayingState()
                // disposed in release()
                surfaceController.sessionStore.start(
                    ContinuationTask(surfaceController, holder.format, playerKey, VideoTimedEventContinuation(mediaSourceFactory), link, null),
                    ActionTrigger2(busyFlag, true),
                    ActionTrigger2(bufferingFlag, false),
                    ActionTrigger2(surfaceController.selected, false)
                )
            }
            // Already preparing: the ready callback finishes the transition.
            PlayerPhase.Preparing -> Unit
            PlayerPhase.Prepared -> {
                // A repeat attach only toggles playback by visibility.
                if (visible) restoreAndResume() else saveAndPause()
            }
        }
    }

    inner class PlayerListener : Player.Listener {
        override fun onIsPlayingChanged(playWhenReady: Boolean) {
            busyFlag.update { playWhenReady }
        }

        override fun onPlaybackStateChanged(state: Int) {
            // Codes match Player.STATE_IDLE (1), STATE_BUFFERING (2), STATE_READY (3) and
            // STATE_ENDED (4).
            when (state) {
                1 -> Unit
                2 -> onBuffering()
                4 -> onEnded()
                3 -> {
                    if (!needsPrepare) {
                        if (playbackState == PlayerPhase.Preparing) {
                            needsPrepare = true
                            // isBuffering records that this player was readied before. Example:
                            // with shouldAutoplay true and visible false, shouldPlay is false but
                            // isEnded becomes true, and isPrepared stays false. A later
                            // restoreAndResume then plays through its first-resume branch.
                            val shouldPlay = if (!holder.isBuffering) {
                                holder.isBuffering = true
                                holder.isEnded = config.shouldAutoplay
                                visible && config.shouldAutoplay
                            } else {
                                visible && holder.isEnded
                            }
                            holder.format?.playWhenReady = shouldPlay

                            // isPrepared is set only when visible, so an off-screen prepare still
                            // gets autoplay applied on first becoming visible.
                            if (visible) holder.isPrepared = true

                            playbackState = PlayerPhase.Prepared
                            eventLogger.log(PlaybackEvent.Prepared)
                        }
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val apiError = FcNonFatalException(AppErrorType.PlayerError, cause = error)
            errorReporter.onError(apiError, requiresAction = false)
            // forceError makes release log Error instead of Released.
            release(forceError = true)
        }
    }

    fun release(preserveState: Boolean = false, forceError: Boolean = false) {
        if (preserveState && playbackState.order < 1) return

        playbackState = PlayerPhase.Initial

        surfaceController.sessionStore.dispose()
        // The snapshot is taken before the player and factory are released, because both are read
        // here.
        registry.registry[playerKey] = PlayerManagerState(
            retryCount = holder.retryCount,
            lastPositionMs = holder.positionMs,
            isBuffering = holder.isBuffering,
            isEnded = holder.isEnded,
            isPrepared = holder.isPrepared,
            primaryAsset = mediaSourceFactory.primaryAsset(),
            secondaryAsset = mediaSourceFactory.secondaryAsset(),
            mediaAsset = surfaceController.selected.value
        )
        busyFlag.update { false }
        val state = if (forceError) PlaybackEvent.Error else PlaybackEvent.Released
        eventLogger.log(state)
        // The listener is detached before the player is released and cleared.
        holder.pendingTrack?.apply { holder.format?.removeListener(this) }
        holder.pendingTrack = null
        holder.format?.release()
        holder.format = null
        mediaSourceFactory.release()
    }
}
