/*
 * Starts the app from MainActivity with a local GraphQL server and a local comments server, then
 * walks from My Feed into an article's comment thread. It checks that sending a draft while signed
 * out raises the login prompt, and that the prompt's button leads to the sign-in landing. Once
 * signed in there, the reader must be back on the thread with the prompt gone. The GraphQL rule
 * lasts for the whole class, while the comments server, its URL property and Koin are set up and
 * torn down around each test.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.startMainActivity
import local.comments.CommentsServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * On the commenting destination a reader who is not signed in gets the login prompt, which opens the sign-in
 * landing; signed in there, the reader is back on the thread without the prompt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentLoginPromptTest {
    /**
     * The GraphQL server is a JUnit class rule, so it is started once for the class rather than
     * per test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()
    }

    private lateinit var server: CommentsServer

    @Before
    fun start() {
        // The server's own url() is used rather than a fixed address, with disqus/ appended, and
        // it is published through DISQUS_URL_PROPERTY for the app to use.
        server = CommentsServer.start(0)
        System.setProperty(DISQUS_URL_PROPERTY, server.url() + "disqus/")
    }

    @After
    fun stop() {
        // Signing out keeps the Firebase user from carrying into the next test. Stopping Koin lets
        // the next startMainActivity start it afresh. The property is cleared after the server it
        // points to has stopped.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        server.stop()
        System.clearProperty(DISQUS_URL_PROPERTY)
    }

    @Test
    fun sendWithoutSigningInShowsThePromptWhoseLogInLeadsToSignInAndBackToTheThread() {
        // The account must exist before the app starts so the later sign-in can succeed. Creating
        // it signs the user in, so the immediate signOut is what leaves the app starting without a
        // current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        FirebaseAuth.getInstance().signOut()
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val nav = navHost(activity).navController
        // Re-queries the semantics tree on every call, so each lookup sees the current screen and
        // returns the first clickable node whose texts include the given text.
        fun node(text: String) = semanticsNodes(root) { SemanticsActions.OnClick in it.config && text in semanticsTexts(it) }.firstOrNull()
        // My Feed's card opens its article, whose comments button opens the thread.
        val headline = "Spitzenspiel endet nach spätem Ausgleich unentschieden"
        awaitText(root, headline)
        click(node(headline)!!)
        // The comments button is matched by a content description containing Comments on the
        // clickable node itself or on one of its direct children, where an icon button's
        // description may sit.
        fun commentsButton() = semanticsNodes(root) { n ->
            SemanticsActions.OnClick in n.config && (listOf(n) + n.children).any { "Comments" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }.firstOrNull()
        awaitUntil(root, "comments button") { commentsButton() != null }
        click(commentsButton()!!)
        // Arrival on the thread is read from the navigation controller's current destination, not
        // from screen text.
        awaitUntil(root, "thread") { nav.currentDestination?.id == CommentingDestination.id }
        // The modal sheet offers Dismiss only while it is shown.
        fun promptShown() = semanticsNodes(root) { SemanticsActions.Dismiss in it.config && "Log in to comment" in semanticsTexts(it) }.isNotEmpty()
        fun fields() = semanticsNodes(root) { SemanticsActions.SetText in it.config }
        awaitUntil(root, "comment field") { fields().isNotEmpty() }
        // Opening the thread while signed out must not show the prompt by itself; only the Send
        // click below may raise it.
        assertTrue("prompt hidden at first", !promptShown())

        // The draft is entered through the field's SetText semantics action rather than key
        // events.
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("What a finish"))
        // Send is clicked only once it no longer carries the Disabled property, so the click lands
        // on an enabled button.
        awaitUntil(root, "Send enabled") { node("Send")?.let { SemanticsProperties.Disabled !in it.config } == true }
        click(node("Send")!!)
        awaitUntil(root, "login prompt shown") { promptShown() }

        // The prompt's login button must navigate to the authentication landing, which is checked
        // by destination id.
        click(node("Log in / Create account")!!)
        awaitUntil(root, "sign-in landing") { nav.currentDestination?.id == AuthenticationLandingDestination.id }
        // Waiting for the password label makes sure the sign-in form is composed before its fields
        // are looked up. The first SetText field then takes the e-mail and the second the
        // password, by their order in the tree.
        awaitText(root, "Your password")
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("fan@example.org"))
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret1"))
        // Matches only an enabled node whose texts are exactly Log in, so a disabled button or a
        // node that merely includes those words is skipped.
        fun logIn() = semanticsNodes(root) {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && semanticsTexts(it) == listOf("Log in")
        }.firstOrNull()
        awaitUntil(root, "Log in enabled") { logIn() != null }
        click(logIn()!!)
        // Sign-in success is read from FirebaseAuth itself rather than from anything on screen.
        awaitUntil(root, "signed in") { FirebaseAuth.getInstance().currentUser != null }
        // Signed in, the landing's Close goes back to the thread, with the prompt gone.
        click(semanticsNodes(root) { n -> SemanticsActions.OnClick in n.config && n.children.any { "Close" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }.first())
        // Requiring a text field as well as the destination means the thread's content is on
        // screen again, not just navigated to.
        awaitUntil(root, "thread again") { nav.currentDestination?.id == CommentingDestination.id && fields().isNotEmpty() }
        // The prompt is awaited away rather than asserted once, which gives the sheet time to
        // leave the semantics tree.
        awaitUntil(root, "prompt gone") { !promptShown() }
    }
}
