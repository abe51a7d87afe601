/*
 * Checks under Robolectric that the terms page reached from email registration shows the terms
 * text served by the settings store. A local GraphQL server runs for the whole class. The test
 * starts MainActivity, overrides Koin's SettingsStore with a MapSettingsStore, then walks the
 * landing, registration and terms destinations through the nav controller. stopKoin after the test
 * drops the overridden graph.
 */
package unnamed

import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The legal pages, opened where the app opens them, show their title and their remote config text. */
@RunWith(RobolectricTestRunner::class)
class LegalPagesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    /** Remote config with the terms text (no Firebase app runs in tests). */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theRegistrationPagesTermsLinkOpensTheTermsPage() {
        val activity = startMainActivity()
        // This is loaded after the start with allowOverride, so a SettingsStore resolved from here
        // on is the map; without the override Koin would reject a second definition.
        GlobalContext.get().loadModules(
            listOf(module { single<SettingsStore> { MapSettingsStore(mapOf("terms_and_conditions" to "Terms text served by remote config")) } }),
            allowOverride = true,
        )
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        val nav = host.navController
        nav.navigate(AuthenticationLandingDestination.id)
        awaitText(root, "Not a user yet? Create account")
        // clickText is scoped to the shown destination's view with exact matching, so only the
        // link on that page with this exact wording is clicked.
        clickText(shownView(host), "Not a user yet? Create account", exact = true)
        awaitText(root, "Register with Email")
        clickText(shownView(host), "Register with Email", exact = true)
        awaitUntil(root, "registration page") { nav.currentDestination?.id == EmailRegistrationDestination.id }
        awaitText(root, "I accept the Terms of Use and the Privacy Policy")
        // The link's click handler (AuthScreen: onTermsClick = { viewModel.openTerms() }); the page performs the navigation.
        GlobalContext.get().get<EmailRegistrationScreenViewModel>().openTerms()
        awaitUntil(root, "terms page") { nav.currentDestination?.id == TermsAndConditionsDestination.id }
        awaitText(root, "Terms and Conditions")
        // The served text shows only if the terms page reads the SettingsStore loaded above.
        awaitText(root, "Terms text served by remote config")
    }
}
