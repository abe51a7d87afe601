package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The Settings destination after the app's start (the More menu's Settings row leads there), and the pages its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SettingsDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        // A frame still pending at a test's end stops Compose's frames in the next test of this JVM.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
    }

    @Test
    fun settingsShowsItsRowsAndTheLegalRowOpensTheLegalList() {
        val (activity, nav) = openSettings()
        val root = activity.window.decorView.rootView
        awaitText(root, "Legal")
        awaitText(root, "Dark / light mode")
        click("Legal")
        awaitUntil(root, "legal shown") { nav.currentDestination?.id == LegalDestination.id }
        // The Legal list (LegalSectionScreen): Impressum only with remote config text, none served here.
        awaitText(root, "Terms and Conditions")
        awaitText(root, "Privacy Policy")
        assertFalse("Impressum" in visibleTexts(root))
        click("Privacy Policy")
        awaitUntil(root, "privacy policy shown") { nav.currentDestination?.id == PrivacyPolicyDestination.id }
    }

    /** SettingsMenuBuilder's provider rows follow its own: the Edition row, which opens the Edition page. */
    @Test
    fun theEditionRowOpensTheEditionPage() {
        val (activity, nav) = openSettings()
        val root = activity.window.decorView.rootView
        awaitText(root, "Legal")
        awaitText(root, "Edition")
        click("Edition")
        awaitUntil(root, "edition shown") { nav.currentDestination?.id == EditionDestination.id }
        awaitText(root, "Deutschland")
    }

    @Test
    fun aThemePickedInTheSheetIsStoredAndReadBack() {
        val (activity, _) = openSettings()
        val root = activity.window.decorView.rootView
        awaitText(root, "Dark / light mode")
        click("Dark / light mode")
        awaitText(root, "Dark")
        click("Dark")
        val preferences = GlobalContext.get().get<SharedPreferences>()
        awaitUntil(root, "theme stored") { preferences.getString("theme_mode", null) == "DARK" }
        assertEquals(ThemeMode.DARK, ThemeController(preferences).state.value)
    }

    /** SettingsMenuBuilder's rule: the row only for a debuggable build or a signed-in staff e-mail; the row opens the developer options. */
    @Test
    fun developerOptionsAreListedForAStaffSignInOnly() {
        val (activity, nav) = openSettings()
        val root = activity.window.decorView.rootView
        assertFalse(GlobalContext.get().get<ClubInfo>().isFavorite)
        awaitText(root, "Legal")
        assertFalse("Developer options" in visibleTexts(root))
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dev@company.example", "secret1")
        nav.popBackStack()
        nav.navigate(SettingsDestination.id)
        awaitText(root, "Developer options")
        click("Developer options")
        awaitUntil(root, "developer options shown") { nav.currentDestination?.id == DeveloperOptionsDestination.id }
        // The developer options screen (ScreenPreview) with AppDeveloperOptions' app information.
        val page = shownView(host)
        awaitText(page, "Force fetch config from API")
        awaitText(page, "Use the dev Examplesoft API Endpoint")
        assertTrue(visibleTexts(page).any { "Edition: " in it && "App Version: " in it })
    }

    /** Developer options: a clipboard link the resolver doesn't know opens as a web link (as the article pages open theirs). */
    @Test
    fun developerOptionsOpenAClipboardLinkAsAWebLink() {
        val activity = startMainActivity()
        host = navHost(activity)
        host.navController.navigate(DeveloperOptionsDestination.id)
        awaitUntil(activity.window.decorView.rootView, "developer options shown") { host.childFragmentManager.primaryNavigationFragment is ScreenPreview }
        val page = shownView(host)
        awaitText(page, "Force fetch config from API")
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "https://example.com/news"))
        click("Parse clipboard content as in-app link")
        awaitUntil(page, "link opened") { shadowOf(activity).peekNextStartedActivity()?.data?.toString() == "https://example.com/news" }
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    /** From the start, Settings → Edition → International, then back to My Feed: its cards are the edition's; the same back to Deutschland. */
    @Test
    fun myFeedShowsTheEditionPickedInSettings() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        host = navHost(activity)
        fun pick(edition: String, headline: String, old: String) {
            tapToSettings(root)
            click("Edition")
            awaitText(root, edition)
            click(edition)
            // Back through Settings and More to My Feed.
            repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
            awaitText(root, headline, absent = old)
        }
        pick("International", "Local derby ends level after late equaliser", "Spitzenspiel endet nach spätem Ausgleich unentschieden")
        pick("Deutschland", "Spitzenspiel endet nach spätem Ausgleich unentschieden", "Local derby ends level after late equaliser")
    }

    /** From the start, Dark picked in Settings' theme sheet: the menu rows' labels draw light on the dark background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRowsLabelsReadInTheDarkTheme() {
        val activity = startMainActivity()
        host = navHost(activity)
        tapToSettings(activity.window.decorView.rootView)
        click("Dark / light mode")
        awaitText(shownView(host), "Dark")
        click("Dark")
        // The night mode recreates the activity, on Settings.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val root = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single().window.decorView.rootView
        awaitText(root, "Legal")
        val label = semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Legal") }.single()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val b = label.boundsInWindow
        // The label's pixels' lightness (0..2550): the dark background's under half, the text's letters over it.
        val lightness = (b.left.toInt() until b.right.toInt()).flatMap { x ->
            (b.top.toInt() until b.bottom.toInt()).map { y -> bitmap.getPixel(x, y).let { (it shr 16 and 0xff) * 3 + (it shr 8 and 0xff) * 6 + (it and 0xff) } }
        }
        assertTrue("${lightness.min()}..${lightness.max()}", lightness.min() < 1275 && lightness.max() > 1275)
    }

    /** Taps My Feed's menu button, then the More page's Settings row, and waits for Settings' rows. */
    private fun tapToSettings(root: View) {
        fun descriptions(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap(::descriptions)
        fun menuButton() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && "Menu" in descriptions(it) }
        awaitUntil(root, "My Feed's menu button") { menuButton().isNotEmpty() }
        com.nornera.android.click(menuButton().single())
        awaitText(root, "Settings")
        click("Settings")
        awaitText(root, "Legal")
    }

    private fun openSettings(): Pair<MainActivity, NavController> {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(SettingsDestination.id)
        this.host = host
        return activity to host.navController
    }

    private lateinit var host: NavHostFragment

    /** Clicks the clickable node of the shown destination whose texts are just [text]. */
    private fun click(text: String) = clickText(shownView(host), text, exact = true)
}
