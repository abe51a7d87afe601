/*
 * Handles a player event by leaving the player in one of two ways. Without a nav controller, it
 * asks playerEvents to open the full-screen player fragment with no window edges and passes the
 * video source, poster, id and the event's values as arguments. With a nav controller, it stores
 * the event in the previous back-stack entry's saved state under a key formatted from the video
 * id, then dismisses.
 */
package unnamed

import android.view.View
import androidx.navigation.Navigation

class VideoNavigationAction(
    private val useNavController: Boolean,
    private val playerEvents: VideoPlayerViewModel,
    private val view: View,
    private val videoData: ContentId,
    private val videoArgs: PosterSource.FCPlayer,
) : (PlayerEvent) -> Unit {
    override fun invoke(event: PlayerEvent) {
        if (!useNavController) {
            val config =
                NavigationOptions.standard.copy(
                    edges = WindowEdges(EdgeMode.None, EdgeMode.None, EdgeMode.None, EdgeMode.None),
                )
            val params =
                NavArguments().apply {
                    putBoolean("isOverlayScreen", true)
                    putString("videoSrc", videoArgs.source)
                    putString("posterUrl", videoArgs.poster.url)
                    putString("articleUuid", videoData.id)
                    // The argument names differ from the event fields they carry: shouldShowAds
                    // takes shouldPlay, and shouldSendAnalytics below takes landscape.
                    putBoolean("shouldShowAds", event.shouldPlay)
                    // playFromMs is written straight into bundles rather than through a typed put
                    // call.
                    bundles["playFromMs"] = event.lastPosition
                    putBoolean("shouldSendAnalytics", event.landscape)
                }
            playerEvents.open(
                NavigationAction(
                    FullScreenFragmentIds.PLAYER_FULL_SCREEN_FRAGMENT,
                    "PlayerFullScreen",
                    config,
                    params,
                ),
                true,
            )
        } else {
            val data = MessageBuilder.format("video_data", videoData.id)
            // When there is no previous back-stack entry, the event is not stored, but dismiss
            // still runs.
            Navigation.findNavController(view).previousBackStackEntry
                ?.savedStateHandle
                ?.set(data, event)
            playerEvents.dismiss()
        }
    }
}
