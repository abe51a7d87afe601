/*
 * Drives the Following screen under Robolectric against a sportfeeds server, checking that follows
 * made elsewhere are listed there and that editing removes them. Two paths reach the screen:
 * followPremierLeagueAndShowFollowing swaps CompetitionsFragment and then FollowingFragment into a
 * bare FragmentActivity through show, while the other tests move MainActivity's nav controller to
 * FollowingDestination. FollowManager, fetched from Koin, is the shared state the assertions read,
 * and stopKoin after each test lets the next start build a fresh graph. Stars are found by their
 * FAVORITE_ICON test tag, either by row bounds (starBeside) or by their parent's texts (starOf).
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornera.android.R
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickText
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Following destination, hosted as BrowseDestinationsTest hosts its fragments. */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class FollowingDestinationTest {
    /**
     * The sportfeeds server is started once for the whole class, not once per test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each test names a different instrumentedPackages entry, so no two tests run under the same
     * Robolectric configuration.
     */
    @Test
    @Config(instrumentedPackages = ["following.shown"])
    fun followingACompetitionShowsItOnTheFollowingScreen() {
        followPremierLeagueAndShowFollowing()
    }

    @Test
    @Config(instrumentedPackages = ["following.removed"])
    fun removingASelectedItemUnfollowsItAndUndoFollowsItAgain() {
        val activity = followPremierLeagueAndShowFollowing()
        val root = activity.window.decorView.rootView
        clickText(root, "Edit")
        awaitText(root, "Done")
        // Edit mode gives each listed item a FOLLOW_TOGGLE, and Premier League is the only
        // followed item here, so the first toggle selects it, which the "1 item selected" count
        // then confirms.
        semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FOLLOW_TOGGLE" }
            .first().let(::click)
        awaitText(root, "1 item selected")
        clickText(root, "Delete")
        awaitText(root, "1 item removed", absent = "Premier League")
        // The delete has already reached FollowManager, not only the screen: its followed set is
        // empty while the snackbar still offers Undo.
        assertTrue(activity.get<FollowManager>().followed.value.isEmpty())
        clickText(root, "Undo")
        // Undo follows the item again, so the row returns and the removal message goes.
        awaitText(root, "Premier League", absent = "1 item removed")
    }

    @Test
    @Config(instrumentedPackages = ["following.add"])
    fun addOnTheEmptyPageOpensTheSearch() {
        // Following is opened through MainActivity's nav graph here, since Add must reach
        // SearchDestination through the same controller that the assertion reads.
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        nav.navigate(FollowingDestination.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Follow teams, competitions and players to see them here.")
        clickText(root, "Add")
        awaitUntil(root, "search destination") { nav.currentDestination?.id == SearchDestination.id }
        awaitText(root, "Borussia Dortmund")
    }


    /**
     * A team and a player the explore top list doesn't name, starred in Search (opened over Following), are listed on
     * Following under the names they were followed under; the player on the Players page.
     */
    @Test
    @Config(instrumentedPackages = ["following.named"], qualifiers = "w400dp-h1200dp")
    fun itemsFollowedFromSearchAreListedWithTheirNames() {
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        // Search is pushed over Following, so popBackStack further down returns to Following
        // rather than to the start page.
        nav.navigate(FollowingDestination.id)
        nav.navigate(SearchDestination.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Jamal Musiala")
        // A search row's star sits beside its clickable name.
        fun starBeside(name: String) = clickableNodes(root, name).last().boundsInRoot.let { row ->
            semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON" }
                .first { it.boundsInRoot.center.y in row.top..row.bottom }
        }
        // starBeside takes the last clickable node with that name, then the first FAVORITE_ICON
        // whose centre lies between that row's top and bottom; a row spanning y 300 to 360 matches
        // a star centred at 330.
        click(starBeside("Borussia Dortmund"))
        click(starBeside("Jamal Musiala"))
        // Both stars must reach FollowManager before leaving Search, and a count of 2 is the only
        // check that each click took.
        awaitUntil(root, "followed") { activity.get<FollowManager>().followed.value.size == 2 }
        nav.popBackStack()
        awaitText(root, "Borussia Dortmund")
        assertTrue("Jamal Musiala" in visibleTexts(root))
        // Following's first page lists both items; the Players page shows the player without the
        // team.
        awaitText(root, "Players")
        clickText(root, "Players")
        awaitText(root, "Jamal Musiala", absent = "Borussia Dortmund")
    }


    /**
     * commitNow runs the replacement at once, so the fragment's view is attached before the next
     * awaitText looks for its texts.
     */
    private fun show(activity: FragmentActivity, fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

    /** Stars Premier League on the Competitions screen, then shows Following, which lists it alone. */
    private fun followPremierLeagueAndShowFollowing(): FragmentActivity {
        // A bare FragmentActivity, not MainActivity: the two fragments are shown on their own,
        // with no nav host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.window.decorView.rootView
        show(activity, CompetitionsFragment())
        awaitText(root, "Premier League")
        click(starOf(root, "Premier League"))
        show(activity, FollowingFragment())
        // Bundesliga must be absent, so only the starred competition is listed.
        awaitText(root, "Premier League", absent = "Bundesliga")
        return activity
    }

    /** The star (FAVORITE_ICON) in the row that shows [name]. */
    private fun starOf(root: View, name: String): SemanticsNode {
        // stars walks the unmerged tree depth-first and keeps every node tagged FAVORITE_ICON,
        // nested ones included.
        fun stars(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON") listOf(n) else emptyList()) +
                n.children.flatMap(::stars)
        // owners descends the view hierarchy and takes the root semantics node of each Compose
        // view it meets, so every Compose view under root is searched.
        fun owners(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
            else -> emptyList()
        }
        // In the unmerged tree the icon is a node of its own, so its parent is the row whose texts
        // are matched against name; the first such star is returned.
        return owners(root).flatMap(::stars).first { name in semanticsTexts(it.parent!!) }
    }
}
