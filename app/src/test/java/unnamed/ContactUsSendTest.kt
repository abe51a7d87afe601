/*
 * Opens the contact form through ContactUsPage, with a local GraphQL server as class rule, and
 * fills in every field before submitting. It then waits until the latest toast reads that the
 * message could not be sent.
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
class ContactUsSendTest : ContactUsPage() {
    /**
     * As a class rule, the GraphQL server is shared by all tests in this class.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @Test
    fun sendingWithoutZendeskSetUpReportsTheMessageNotSent() {
        // Because the form is completely filled in, it gets past the field errors that
        // ContactUsTest checks, so the toast reflects the send attempt.
        openContactUs()
        fillIn()
        awaitUntil(root, "failure shown") { ShadowToast.getTextOfLatestToast() == "Your message could not be sent" }
    }
}
