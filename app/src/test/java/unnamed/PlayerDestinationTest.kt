package unnamed

import androidx.core.os.bundleOf
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitUntil
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /** The player destination, the tree's PlayerPageFragment with its "playerUuid" argument, shows the served player's name and team in its header and the bio on its Stats tab. */
    @Test
    fun playerDestinationShowsTheServedPlayer() {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(NewPlayerDestination.id, bundleOf("playerUuid" to "p-401"))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "player name") { "Lena Hartmann" in visibleTexts(root) }
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bayern", "Midfielder", "Germany", "#8", "27")))
    }
}
