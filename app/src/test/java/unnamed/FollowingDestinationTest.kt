package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornera.android.awaitText
import com.nornera.android.visibleTexts
import local.sportfeeds.SportfeedsServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Following destination, hosted as BrowseDestinationsTest hosts its fragments. */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class FollowingDestinationTest {
    private val sportfeeds = SportfeedsServer(SportfeedsServer.bundledData())

    @After
    fun tearDown() {
        stopKoin()
        sportfeeds.stop()
        System.clearProperty(SPORTFEEDS_URL_PROPERTY)
    }

    @Test
    fun followingACompetitionShowsItOnTheFollowingScreen() {
        System.setProperty(SPORTFEEDS_URL_PROPERTY, sportfeeds.start("127.0.0.1", 0))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.window.decorView.rootView
        show(activity, CompetitionsFragment())
        awaitText(root, "Premier League")
        starOf(root, "Premier League").config[SemanticsActions.OnClick].action!!.invoke()
        show(activity, FollowingFragment())
        awaitText(root, "Premier League", absent = "Bundesliga")
    }

    private fun show(activity: FragmentActivity, fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

    /** The star (FAVORITE_ICON) in the row that shows [name]. */
    private fun starOf(root: View, name: String): SemanticsNode {
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)
        fun stars(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON") listOf(n) else emptyList()) +
                n.children.flatMap(::stars)
        fun owners(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
            else -> emptyList()
        }
        return owners(root).flatMap(::stars).first { name in texts(it.parent!!) }
    }
}
