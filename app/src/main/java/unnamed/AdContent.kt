/*
 * Shows a video player for one content item and decides whether it may start playing on load.
 * Autoplay is blocked when the item is active in the content state registry and autoplay is
 * allowed. Playback is also blocked once layout reports the player detached. Player events go to
 * VideoNavigationAction. The player instance is rebuilt only when its payload or control options
 * change.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

import org.koin.androidx.compose.koinViewModel

@Composable
fun AdContent(
    player: PosterSource.FCPlayer,
    contentId: ContentId,
    playOnLoad: Boolean,
    useNavController: Boolean,
    allowAutoplay: Boolean,
    position: Long = 0L,
    enableControllerGesture: Boolean = true,
    enableBackButton: Boolean = false,
    enableFullScreenButton: Boolean = false,
    videoViewModel: VideoPlayerViewModel = koinViewModel()
) {
    val contentStates = LocalContentStateRegistry.current
    // Computed only when the registry or content id changes, so the active flag is not re-read
    // while both stay the same.
    val isContentActive = remember(contentStates, contentId) { contentStates.stateOf(contentId).isActive }

    // An active content with autoplay allowed does not start on load
    val autoplayBlocked = remember(allowAutoplay, isContentActive) { isContentActive && allowAutoplay }

    // Written by the layout callback below and read when deciding whether playback may start.
    val isDetached = remember { mutableStateOf(false) }

    // Playback starts only when requested, not blocked and still attached; for example, playOnLoad
    // true with an active, autoplay-allowed item yields false.
    val canStartPlaying = remember(playOnLoad, autoplayBlocked, isDetached.value) {
        playOnLoad && !autoplayBlocked && !isDetached.value
    }

    // Nav-controller hosts fill the available height, while other hosts get a 16:9 box.
    val containerModifier = remember(useNavController) {
        when {
            useNavController ->
                Modifier
                    .fillMaxHeight(1f)

            else ->
                Modifier.aspectRatio(16f / 9f)
        }
    }

    val currentContext = LocalView.current

    val payload = VideoPayload(
        fullScreen = true,
        link = player.source,
        thumbnailImageUrl = player.poster.url
    )

    // Each action is cast to PlayerEvent, so any other type throws ClassCastException when
    // invoked.
    val onAction: (Any?) -> Unit = remember(videoViewModel, player, contentId) {
        { action ->
            VideoNavigationAction(
                useNavController,
                videoViewModel,
                currentContext,
                contentId,
                player
            ).invoke(action as PlayerEvent)
        }
    }

    val onBack = remember { {} }
    val onFullScreen = remember { {} }
    val videoPlayer = remember(payload, position, enableControllerGesture, enableBackButton, enableFullScreenButton) {
        VideoPlayer(
            payload,
            position,
            enableControllerGesture,
            enableBackButton,
            enableFullScreenButton,
            onAction,
            onBack,
            onFullScreen
        )
    }

    // Recomputed on each global layout pass, so detaching flips canStartPlaying to false on the
    // next recomposition.
    val trackAttachment: (LayoutCoordinates) -> Unit = remember {
        { coordinates -> isDetached.value = !coordinates.isAttached }
    }

    // Attachment tracking comes before the size modifiers, so it observes the player's own
    // coordinates.
    videoPlayer.Content(
        contentId.id,
        Modifier
            .onGloballyPositioned(trackAttachment)
            .then(containerModifier)
            .fillMaxSize(1f),
        useNavController,
        canStartPlaying
    )
}
