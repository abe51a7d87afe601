/*
 * Starts the app against a local GraphQL server rule and sets Zendesk account settings as JVM
 * system properties for the whole class. The test then sends the Contact Us form through the
 * page's helpers and waits for the sent toast. Finally it checks the newest request held by the
 * Zendesk Support provider: requester email and name, subject, and a description ending in the
 * device's language tag.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.semanticsNodes
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support


@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ContactUsZendeskTest : ContactUsPage() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()

        /** The stand-in Zendesk account, given by its settings before the app's start reads them. */
        @get:ClassRule
        @JvmStatic
        val account = object : org.junit.rules.ExternalResource() {
            val settings = mapOf(
                ZendeskAccount.URL_PROPERTY to "https://support.invalid",
                ZendeskAccount.APPLICATION_ID_PROPERTY to "stand-in-app",
                ZendeskAccount.CLIENT_ID_PROPERTY to "stand-in-client",
            )

            // Each setting becomes a system property before any test in the class starts the app,
            // so the app reads these values at start.
            override fun before() = settings.forEach { (k, v) -> System.setProperty(k, v) }

            // Clears only the keys set above, so later test classes do not inherit them.
            override fun after() = settings.keys.forEach { System.clearProperty(it) }
        }
    }

    @Test
    fun sendingFromTheAppsStartFilesTheTicket() {
        openContactUs()
        fillIn()
        // The ticket is read only after the toast shows, so the send has finished by then.
        awaitUntil(root, "sent shown") { ShadowToast.getTextOfLatestToast() == "Your message has been sent" }
        // last() takes the newest request in the list and throws if the list is empty.
        val ticket = Support.INSTANCE.provider()!!.requestProvider().requests.last()
        assertEquals("ann@example.org", (ticket.requester as AnonymousIdentity).email)
        assertEquals("Ann Reader", (ticket.requester as AnonymousIdentity).name)
        assertEquals("Nornera - Feedback", ticket.subject)
        val language = org.robolectric.RuntimeEnvironment.getApplication().resources.configuration.locales[0].toLanguageTag()
        // The expected text is the typed message, a blank line, then the tag, e.g. "Language:
        // en-US".
        assertEquals("The live ticker stopped updating.\n\nLanguage: $language", ticket.description)
    }
}
