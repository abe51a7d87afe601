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

/** Settings' "Contact us" row opens the tree's contact form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ContactUsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment
    private lateinit var root: View

    private fun openContactUs() {
        val activity = startMainActivity()
        host = activity.supportFragmentManager.findFragmentById(com.nornera.mobile.android.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(SettingsDestination.id)
        root = activity.window.decorView.rootView
        awaitText(root, "Contact us")
        click("Contact us")
        awaitUntil(root, "contact us shown") { host.navController.currentDestination?.id == ContactUsDestination.id }
        awaitText(root, "Select a category")
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)

    private fun click(text: String) {
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && text in texts(it) }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(placeholder: String, value: String) {
        semanticsNodes(root) { SemanticsActions.SetText in it.config && placeholder in texts(it) }
            .first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    @Test
    fun submittingAnEmptyFormShowsEachFieldsError() {
        openContactUs()
        click("Submit")
        awaitText(root, "Please select a subject")
        awaitText(root, "Please provide a message")
        type("Type your message", "Too short")
        awaitText(root, "Message must have at least 15 characters")
    }
}
