package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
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

/** On the commenting destination a reader who is not signed in gets the tree's login prompt, which opens the sign-in landing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentLoginPromptTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()
    }

    private lateinit var server: CommentsServer

    @Before
    fun start() {
        server = CommentsServer.start(0)
        System.setProperty(DISQUS_URL_PROPERTY, server.url() + "disqus/")
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        server.stop()
        System.clearProperty(DISQUS_URL_PROPERTY)
    }

    @Test
    fun sendWithoutSigningInShowsThePromptWhoseLogInOpensTheSignInLanding() {
        FirebaseAuth.getInstance().signOut()
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val nav = navHost(activity).navController
        nav.navigate(CommentingDestination.id, bundleOf("comments_thread_id" to "article-9", "thread_name" to "Match report", "content_uuid" to "uuid-9"))
        awaitText(root, "Match report")
        fun node(text: String) = semanticsNodes(root) { SemanticsActions.OnClick in it.config && text in semanticsTexts(it) }.firstOrNull()
        // The modal sheet offers Dismiss only while it is shown.
        fun promptShown() = semanticsNodes(root) { SemanticsActions.Dismiss in it.config && "Log in to comment" in semanticsTexts(it) }.isNotEmpty()
        assertTrue("prompt hidden at first", !promptShown())

        semanticsNodes(root) { SemanticsActions.SetText in it.config }.first()
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("What a finish"))
        awaitUntil(root, "Send enabled") { node("Send")?.let { SemanticsProperties.Disabled !in it.config } == true }
        click(node("Send")!!)
        awaitUntil(root, "login prompt shown") { promptShown() }

        click(node("Log in / Create account")!!)
        awaitUntil(root, "sign-in landing") { nav.currentDestination?.id == AuthenticationLandingDestination.id }
    }
}
