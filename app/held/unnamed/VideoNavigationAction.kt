package unnamed

import android.view.View

class VideoNavigationAction(
    private val useNavController: Boolean,
    private val playerEvents: CompositionKey,
    private val view: View,
    private val videoData: ContentId,
    private val videoArgs: Media.FacebookPlayer,
) : (PlayerEvent) -> Unit {
    override fun invoke(event: PlayerEvent) {
        // Without the nav controller the player opens as a full-screen overlay window; otherwise
        // the event is handed to navigation.
        if (!useNavController) {
            // All four window edges are set to None on top of the default config.
            val config =
                defaultWindowConfig().copy(
                    edges = WindowEdges(EdgeMode.None, EdgeMode.None, EdgeMode.None, EdgeMode.None),
                )
            val params =
                WindowParams().apply {
                    putBoolean("isOverlayScreen", true)
                    putString("videoSrc", videoArgs.source)
                    putString("posterUrl", videoArgs.poster.url)
                    putString("articleUuid", videoData.id)
                    putBoolean("shouldShowAds", event.shouldShowAds)
                    // playFromMs is written straight into values rather than through a typed put
                    // call.
                    values["playFromMs"] = event.playFromMs
                    putBoolean("shouldSendAnalytics", event.shouldSendAnalytics)
                }
            playerEvents.open(
                WindowRequest(
                    FullScreenFragmentIds.playerFullScreenFragmentId,
                    "PlayerFullScreen",
                    config,
                    params,
                ),
                true,
            )
        } else {
            val data = MessageBuilder.format("video_data", videoData.id)
            androidx.navigation.s.a(view).l()
                ?.s
                ?.value
                ?.d(event, data)
            // Runs after the navigation chain even when a safe call in it hits null.
            playerEvents.dismiss()
        }
    }
}
