/*
 * Gathers the steps for reaching and filling the contact form in the abstract ContactUsPage, which
 * both contact-form test classes extend, and checks the form's validation messages. openContactUs
 * must run first, because it sets host and root, which click, type and fillIn all use. It goes
 * from My Feed's menu button to More, then Settings, then Contact us, checking each destination on
 * the navigation controller. Koin is stopped after every test.
 */
package unnamed

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.clickText
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/** From the start, More's Settings row and Settings' "Contact us" row open the contact form. Each job's test class runs in a JVM of its own:
 * a second start of the form in one JVM did not recompose on input (see the report). */
abstract class ContactUsPage {
    @After
    fun tearDown() = stopKoin()

    /**
     * Both are assigned only by openContactUs; reading them before that throws, since they are
     * lateinit.
     */
    lateinit var host: NavHostFragment
    lateinit var root: View

    fun openContactUs() {
        val activity = startMainActivity()
        host = navHost(activity)
        root = activity.window.decorView.rootView
        // My Feed's menu button opens More, whose Settings row opens Settings.
        fun menuButton() = semanticsNodes(root) { n ->
            SemanticsActions.OnClick in n.config && (listOf(n) + n.children).any { "Menu" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        // The menu button is matched by a Menu content description on the node itself or on one of
        // its direct children.
        awaitUntil(root, "My Feed's menu button") { menuButton().isNotEmpty() }
        com.nornera.android.click(menuButton().first())
        awaitUntil(root, "more") { host.navController.currentDestination?.id == MoreDestination.id }
        awaitText(root, "Settings")
        // Settings is looked up only inside the current destination's view and by exact text,
        // which excludes nodes that merely contain the word.
        com.nornera.android.click(clickableNodes(shownView(host), "Settings", exact = true).first())
        awaitText(root, "Contact us")
        click("Contact us")
        awaitUntil(root, "contact us shown") { host.navController.currentDestination?.id == ContactUsDestination.id }
        // The category placeholder showing confirms the form is composed before any field is used.
        awaitText(root, "Select a category")
    }


    fun click(text: String) = clickText(root, text)

    /**
     * Sets the value through SetText on the first text field whose texts include the placeholder.
     * It does not wait, so the field must already be on screen.
     */
    fun type(placeholder: String, value: String) {
        semanticsNodes(root) { SemanticsActions.SetText in it.config && placeholder in semanticsTexts(it) }
            .first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    fun fillIn() {
        type("Type your name here", "Ann Reader")
        type("E-mail", "ann@example.org")
        // The subject is picked from a dropdown opened by its placeholder. The wait confirms
        // Feedback is shown before the message is typed.
        click("Select a category")
        click("Feedback")
        awaitUntil(root, "subject chosen") { semanticsNodes(root) { "Feedback" in semanticsTexts(it) }.isNotEmpty() }
        type("Type your message", "The live ticker stopped updating.")
        // Submit is clicked without waiting for any result; each caller waits for what should
        // follow.
        click("Submit")
    }
}

/**
 * Runs on a 400 by 800 dp mdpi screen, the same configuration as ContactUsSendTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ContactUsTest : ContactUsPage() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @Test
    fun submittingAnEmptyFormShowsEachFieldsError() {
        openContactUs()
        // An empty submit must show both the subject and the message errors.
        click("Submit")
        awaitText(root, "Please select a subject")
        awaitText(root, "Please provide a message")
        // Too short has 9 characters, below the 15 the length error names, so that error must
        // appear.
        type("Type your message", "Too short")
        awaitText(root, "Message must have at least 15 characters")
    }
}
