package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.semanticsNodes
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Settings destination and the pages its rows open, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SettingsDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsShowsItsRowsAndTheLegalRowOpensLegal() {
        val (activity, nav) = openSettings()
        val root = activity.window.decorView.rootView
        awaitText(root, "Legal")
        awaitText(root, "Dark / light mode")
        click(root, "Legal")
        awaitUntil(root, "legal shown") { nav.currentDestination?.id == LegalDestination.id }
    }

    @Test
    fun aThemePickedInTheSheetIsStoredAndReadBack() {
        val (activity, _) = openSettings()
        val root = activity.window.decorView.rootView
        awaitText(root, "Dark / light mode")
        click(root, "Dark / light mode")
        awaitText(root, "Dark")
        click(root, "Dark")
        val preferences = GlobalContext.get().get<SharedPreferences>()
        awaitUntil(root, "theme stored") { preferences.getString("theme_mode", null) == "DARK" }
        assertEquals(ThemeMode.DARK, ThemeController(preferences).state.value)
    }

    private fun openSettings(): Pair<MainActivity, NavController> {
        val activity = startMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(com.nornera.mobile.android.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(SettingsDestination.id)
        return activity to host.navController
    }

    /** Clicks the innermost clickable node whose texts hold exactly [text]. */
    private fun click(root: View, text: String) {
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && text in texts(it) }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
    }
}
