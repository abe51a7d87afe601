package unnamed

import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import com.nornera.android.awaitUntil
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FcPlayerDestinationTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The FC player destination with a video's arguments shows VideoPlayerFragment (its
     * AdContent and FcVideoPlayer with the player's controls, rotation allowed); back there hands
     * the player's state (at the start position) to the page below and leaves the player.
     */
    @Test
    fun fcPlayerDestinationShowsThePlayerPage() {
        val activity = startMainActivity()
        val host = navHost(activity)
        val below = host.navController.currentBackStackEntry!!
        host.navController.navigate(
            FcPlayerDestination.id,
            bundleOf(
                "videoSrc" to "https://video.nornera.test/clip.mp4",
                "posterUrl" to "https://video.nornera.test/clip.jpg",
                "articleUuid" to "a-17",
                "playFromMs" to 4_000L,
                "shouldShowAds" to false,
                "shouldSendAnalytics" to true,
            ),
        )
        val root = activity.window.decorView.rootView
        awaitUntil(root, "player controls") { "Full screen" in visibleTexts(root) }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)

        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil(root, "player left") { host.navController.currentDestination?.id != FcPlayerDestination.id }
        val state = below.savedStateHandle.get<FullScreenState>("video_dataa-17")
        assertEquals(4_000L, state?.lastPosition)
    }
}
