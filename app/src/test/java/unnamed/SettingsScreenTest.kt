/*
 * Starts the app, navigates to the Settings destination and exercises its theme sheet, primary-tab
 * list and back handling. Results are read from the app's Koin-provided SharedPreferences, from
 * analytics lines logged under AnalyticsTracker, from toasts and from the NavController.
 * openSettings waits for the Primary tab row, so each test's clicks run only after the screen is
 * composed. Clicks go through shownView, so they reach only the current destination's nodes.
 */
package unnamed

import android.content.SharedPreferences
import androidx.navigation.fragment.NavHostFragment
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** SettingsScreen on the Settings destination: its theme sheet and primary-tab list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SettingsScreenTest {
    /**
     * Shared by all tests of the class; ClassRule needs a static member, which JvmStatic provides.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() {
        // A frame still pending at a test's end (the Latest page the primary-tab test starts) stops Compose's frames in the next test of this JVM.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Stopping Koin lets the next test's startMainActivity begin a new Koin context.
        stopKoin()
    }

    @Test
    fun aPickedThemeIsStoredAndTrackedAsThemeChange() {
        val (activity, host) = openSettings()
        val root = activity.window.decorView.rootView
        // Opens the theme sheet; waiting for Light makes sure its options are composed before the
        // click.
        click(host, "Dark / light mode")
        awaitText(root, "Light")
        click(host, "Light")
        val preferences = GlobalContext.get().get<SharedPreferences>()
        // The preference holds the upper-case name LIGHT, while the analytics event below carries
        // selection=light in lower case.
        awaitUntil(root, "theme stored") { preferences.getString("theme_mode", null) == "LIGHT" }
        // Events come from logcat lines; the whole list is the failure message, so a miss shows
        // everything that was logged.
        val events = ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("Event: theme_change") && "selection=light" in it && "screen_name=settings_screen" in it })
    }

    @Test
    fun aPickedPrimaryTabIsStoredAndTheNextStartOpensIt() {
        val (activity, host) = openSettings()
        val root = activity.window.decorView.rootView
        click(host, "Primary tab")
        awaitText(root, "Latest")
        click(host, "Latest")
        val preferences = GlobalContext.get().get<SharedPreferences>()
        // The chosen tab is stored in lower case as latest.
        awaitUntil(root, "tab stored") { preferences.getString("primary_tab", null) == "latest" }
        awaitUntil(root, "told") { ShadowToast.getTextOfLatestToast() == "Primary tab changed" }
        // The running app's BottomTabsManager footer already holds the Latest route.
        assertEquals(Route.LatestRoute.LATEST, GlobalContext.get().get<BottomTabsManager>().footer.value)
        // A second start of the activity within this test must open Latest as its current
        // destination.
        val next = navHost(startMainActivity())
        assertEquals(LatestDestination.id, next.navController.currentDestination?.id)
    }

    /** A theme picked after the primary tab changed keeps Settings shown: the graph the theme change rebuilds keeps its start. */
    @Test
    fun aThemePickedAfterThePrimaryTabChangeStaysOnSettings() {
        val (activity, host) = openSettings()
        val root = activity.window.decorView.rootView
        click(host, "Primary tab")
        awaitText(root, "Matches")
        click(host, "Matches")
        val preferences = GlobalContext.get().get<SharedPreferences>()
        awaitUntil(root, "tab stored") { preferences.getString("primary_tab", null) == "matches" }
        click(host, "Dark / light mode")
        awaitText(root, "Light")
        click(host, "Light")
        awaitUntil(root, "theme stored") { preferences.getString("theme_mode", null) == "LIGHT" }
        // Ten idles of 100 ms give the theme change and the rebuilt graph time to settle before
        // the destination is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // The NavHost is looked up again from the activity, so the check reads the host that is
        // current after the theme change.
        assertEquals(SettingsDestination.id, navHost(activity).navController.currentDestination?.id)
    }

    /** Back closes an open sheet first (the screen's BackHandler); with the sheet closed it leaves Settings. */
    @Test
    fun backClosesTheSheetBeforeLeavingSettings() {
        val (activity, host) = openSettings()
        val root = activity.window.decorView.rootView
        click(host, "Dark / light mode")
        awaitText(root, "Light")
        // Lets the sheet settle before back is pressed, so back reaches the open sheet.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The first back only closed the sheet, so Settings is still the destination.
        assertEquals(SettingsDestination.id, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        // The second back leaves Settings; only the change of destination is checked, not where it
        // lands.
        awaitUntil(root, "left settings") { host.navController.currentDestination?.id != SettingsDestination.id }
    }

    /**
     * Starts the activity, navigates to Settings and waits for the Primary tab row; it returns the
     * host so callers can click through it and read its NavController.
     */
    private fun openSettings(): Pair<MainActivity, NavHostFragment> {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(SettingsDestination.id)
        awaitText(activity.window.decorView.rootView, "Primary tab")
        return activity to host
    }

    /** Clicks the clickable node of the shown destination whose texts are just [text]. */
    private fun click(host: NavHostFragment, text: String) = clickText(shownView(host), text, exact = true)
}
