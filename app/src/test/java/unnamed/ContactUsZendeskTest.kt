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
    }

    @Test
    fun sendingThroughASetUpZendeskFilesTheTicket() {
        Zendesk.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication(), "https://support.invalid", "app", "client")
        Support.INSTANCE.init(Zendesk.INSTANCE)
        openContactUs()
        fillIn()
        awaitUntil(root, "sent shown") { ShadowToast.getTextOfLatestToast() == "Your message has been sent" }
        val ticket = Support.INSTANCE.provider()!!.requestProvider().requests.last()
        assertEquals("ann@example.org", (ticket.requester as AnonymousIdentity).email)
        assertEquals("Ann Reader", (ticket.requester as AnonymousIdentity).name)
        assertEquals(true, ticket.subject.endsWith(" - Feedback"))
        assertEquals(true, ticket.description.startsWith("The live ticker stopped updating."))
    }
}
