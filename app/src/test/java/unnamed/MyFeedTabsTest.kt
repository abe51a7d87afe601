/*
 * Checks My Feed's per-team tabs, with the GraphQL and sportfeeds servers shared by the class. The
 * first test hosts MyFeedFragment alone in a plain FragmentActivity. The second starts the full
 * MainActivity and reaches the settings through the edit pencil. Both follow the team through
 * FollowManager from Koin. stopKoin after each test clears the global context.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.startMainActivity
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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

/**
 * My Feed's tabs: a followed team adds its tab after All, and the tab shows the team's served feed;
 * My Feed's edit opens its settings, where removing the team takes its tab away.
 */
@RunWith(RobolectricTestRunner::class)
class MyFeedTabsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFollowedTeamsTabShowsItsFeed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The team is followed before the fragment is added, so it is already followed when the
        // fragment first loads.
        activity.get<FollowManager>().toggle(TeamUuid("t-bayern"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFeedFragment()).commitNow()
        val root = activity.window.decorView.rootView
        // Waiting for the All feed's headline first shows the initial tab loaded before the Bayern
        // tab is used.
        awaitText(root, "Spitzenspiel endet nach spätem Ausgleich unentschieden")
        awaitText(root, "Bayern")
        clickText(root, "Bayern")
        // This headline comes from Bayern's own feed, so seeing it proves the tab switched
        // content.
        awaitText(root, "Bayern gewinnt das Derby")
    }

    @Test
    @Config(instrumentedPackages = ["myfeed.settings"])
    fun removingATeamInMyFeedSettingsTakesItsTabAway() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val nav = navHost(activity).navController
        // Here the follow happens after the activity has started, so the awaitText below waits for
        // the tab to appear.
        activity.get<FollowManager>().toggle(TeamUuid("t-bayern"))
        awaitText(root, "Bayern")
        // The edit pencil before the tabs row (All, Bayern).
        click(semanticsNodes(root) { SemanticsActions.OnClick in it.config && semanticsTexts(it).isEmpty() && "All" in semanticsTexts(it.parent!!) }.first())
        awaitUntil(root, "settings shown") { nav.currentDestination?.id == MyFeedSettingsDestination.id }
        awaitText(root, "Browse for more")
        // The followed team is listed in the settings before editing begins.
        awaitText(root, "Bayern")
        clickText(root, "Edit")
        awaitText(root, "Done")
        // The search matches the first clickable node with a child whose content description
        // contains "Delete". With one team followed, that is Bayern's row.
        click(semanticsNodes(root) { n -> SemanticsActions.OnClick in n.config && n.children.any { "Delete" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }.first())
        // The wait needs "Done" present and "Bayern" gone, so the row is removed while edit mode
        // is still on.
        awaitText(root, "Done", absent = "Bayern")
        clickText(root, "Done")
        // The emptied list is stored and the settings go back to My Feed, which shows All alone.
        awaitUntil(root, "back on My Feed") { nav.currentDestination?.id == MyFeedDestination.id }
        awaitText(root, "Spitzenspiel endet nach spätem Ausgleich unentschieden", absent = "Bayern")
        // The emptied followed set confirms that the removal was stored in FollowManager, not only
        // hidden on screen.
        assertTrue(activity.get<FollowManager>().followed.value.isEmpty())
    }
}
