/*
 * Wraps a player controller in a composable video surface with thumbnail, play-button,
 * full-screen-icon and loading overlays. Content builds the controller once from injected services
 * and seeds the shared session and preferences from any saved state for the url. It then attaches
 * the player view whenever one is set. The controller and its listener live in mutable fields so
 * fullScreenIconClicked can read the live position later. releaseResources, handed to
 * observeLifecycle, clears those fields, after which full-screen requests fall back to defaults.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import unnamed.MediaStateHolder as PlayerSession

public class FcVideoPlayer(
    public val videoItem: VideoPayload,
    public val startPosition: Long,
    public val resumeEnabled: Boolean,
    public val ignoreSavedState: Boolean,
    public val keepPlaying: Boolean,
    public val onFullScreenToggle: (FullScreenState) -> Unit,
    public val onBack: () -> Unit,
    public val onRetry: () -> Unit,
) {
    /**
     * Set on every composition of Content and cleared by releaseResources; while it is null,
     * fullScreenIconClicked reports default values.
     */
    public var playerController: PlayerController? = null

    public var controlsState: PlaybackStateListener? = null

    /**
     * Changing this value re-runs the LaunchedEffect in Content that attaches the view, and
     * releaseResources resets it to null.
     */
    public val playerViewState: MutableState<StyledPlayerView?> = mutableStateOf(null)

    @Composable
    public fun Content(
        url: String,
        modifier: Modifier = Modifier,
        showControls: Boolean = false,
        enabled: Boolean = true,
    ) {
        val registry: PlayerStateRegistry = LocalPlayerStateRegistry.current
        val thumbnailUrl: ImageUrl = ImageUrl(videoItem.thumbnailImageUrl)
        // A blank title uses the theme background; any other title uses the fixed
        // ValueColor.background.
        val backgroundColor: Color =
            if (videoItem.title.isBlank()) {
                LocalThemeColors.current.background
            } else {
                ValueColor.background
            }
        val controls: PlaybackStateListener = koinInject()
        val surfaceController: SurfaceController = koinInject()
        val preferences: PlaybackPreferences = koinInject()
        val analytics: PlaybackAnalytics = koinInject()
        val session: PlayerSession = koinInject()
        val errorReporter: ErrorHandler = koinInject()
        // Created once; the saved state for this url (if any) seeds the session and preferences.
        val controller: PlayerController =
            remember {
                val created: PlayerController =
                    PlayerController(
                        controls,
                        videoItem,
                        onBack,
                        onRetry,
                        url,
                        registry,
                        surfaceController,
                        preferences,
                        session,
                        analytics,
                        errorReporter,
                    )
                val saved: SavedPlayerState? = registry.states[url]
                // The keepPlaying argument forces this on; otherwise it is on only when a saved
                // state has keepPlaying true.
                val shouldKeepPlaying: Boolean = keepPlaying || saved != null && saved.keepPlaying
                val muted: Boolean = if (saved != null) saved.muted else preferences.isMuted()
                // With resumeEnabled false, auto play is off. With it true, auto play follows the
                // saved flag, or is true when nothing is saved.
                val autoPlay: Boolean = if (resumeEnabled) saved?.autoPlay ?: true else false
                // Track and quality choices are restored only from a saved state; without one the
                // session keeps its current values.
                if (saved != null) {
                    session.mediaIndex = saved.mediaIndex
                    session.audioTrack = saved.audioTrack
                    session.textTrack = saved.textTrack
                    session.videoQuality = saved.videoQuality
                }
                // startPosition is used when ignoreSavedState is true, even if a saved position
                // exists, and also when nothing is saved.
                session.positionMs =
                    if (!ignoreSavedState && saved != null) saved.positionMs else startPosition
                surfaceController.keepPlaying.update { shouldKeepPlaying }
                preferences.setMuted(muted)
                preferences.setAutoPlay(autoPlay)
                created
            }
        // Reassigned on each composition, so the fields point at the remembered controller again
        // even after releaseResources cleared them.
        playerController = controller
        controlsState = controller.eventLogger
        val controlsVisible: State<Boolean> = controller.busyFlagPublic.collectAsState()
        // Keyed on enabled and the view, so a new view or a change to enabled attaches again; a
        // null view does nothing.
        LaunchedEffect(enabled, playerViewState.value) {
            val playerView: StyledPlayerView? = playerViewState.value
            if (playerView != null) {
                playerController?.addPrimaryView(playerView, enabled)
            }
        }
        // While controls show, back acts as the full-screen toggle rather than calling onBack.
        BackHandler(enabled = showControls) { fullScreenIconClicked() }
        // Children draw in order, so the loading spinner sits above the thumbnail, the play button
        // and the full-screen icon.
        Box(modifier = modifier.then(Modifier.background(backgroundColor))) {
            if (controlsState?.showThumbnail?.value == true) {
                RemoteImage(
                    imageUrl = thumbnailUrl,
                    modifier = Modifier.matchParentSize(),
                    style = imageStyle(ImageFit.Cover, 0f, ValueColor.placeholder),
                )
            }
            if (controlsState?.showPlayButton?.value == true) {
                Box(
                    modifier = Modifier.matchParentSize().clickableArea(onClick = {}, enabled = true),
                    contentAlignment = Alignment.Center,
                ) {
                    // Tapping starts playback through the session's player and does nothing when
                    // that player is null.
                    DrawableIcon(
                        iconRes = R.drawable.ic_play,
                        size = IconSize.Fixed(40.dp, 40.dp),
                        tint = ValueColor.content,
                        modifier = Modifier.clickableArea(onClick = { playerController?.holder?.format?.play() }, enabled = true),
                        contentDescription = null,
                    )
                }
            }
            FullScreenIcon(
                backgroundColor,
                showControls,
                controlsVisible.value,
                controlsState,
                playerController?.holder?.format,
                this@FcVideoPlayer::fullScreenIconClicked,
                { onBack() },
            )
            if (controlsState?.isLoading?.value == true) {
                Box(
                    modifier = Modifier.matchParentSize().clickableArea(onClick = {}, enabled = true),
                    contentAlignment = Alignment.Center,
                ) {
                    Spinner(size = 40, color = ValueColor.content)
                }
            }
        }
        // Hands releaseResources to the controller as its lifecycle callback.
        controller.observeLifecycle(this::releaseResources)
    }

    private fun releaseResources() {
        playerViewState.value = null
        playerController = null
        controlsState = null
    }

    public fun fullScreenIconClicked() {
        val requestedOrientation: Int
        if (playerController != null) {
            val position: Long
            val shouldPlay: Boolean
            val playerController: PlayerController = playerController!!
            val session: PlayerSession = playerController.holder
            val player: com.google.android.exoplayer2.Player? = session.format
            // Prefers the live player position and falls back to the session's stored positionMs
            // when no player exists.
            if (player != null) {
                position = player.currentPosition
            } else {
                position = session.positionMs
            }
            shouldPlay = playerController.mediaSourceFactory.shouldPlay()
            // keepPlaying true gives orientation 1 and landscape false; false gives orientation 0
            // and landscape true.
            requestedOrientation =
                if (playerController.surfaceController.keepPlaying.value) {
                    1
                } else {
                    0
                }
            onFullScreenToggle(
                FullScreenState(
                    lastPosition = position,
                    shouldPlay = shouldPlay,
                    landscape = requestedOrientation == 0,
                ),
            )
            return
        }
        // Without a controller, this requests landscape playback from position 0 with shouldPlay
        // true.
        onFullScreenToggle(
            FullScreenState(
                lastPosition = 0L,
                shouldPlay = true,
                landscape = true,
            ),
        )
    }
}
