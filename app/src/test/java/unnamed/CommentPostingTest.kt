/*
 * Hosts CommentingFragment alone in a plain FragmentActivity for a reader signed in with
 * FirebaseAuth. Before the fragment is added, a thread and one comment are created through the
 * app's CommentApi on a local comments server. Posting, liking and reporting are driven through
 * the UI and then checked against what that server lists or records. This class's click helper
 * searches every window, so the overflow menu and report sheet are found too. The last test skips
 * the UI and drives the screen state built by CommentingViewModelFactory directly.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import local.comments.CommentsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The commenting destination's actions for a reader signed in on the Firebase Auth stand-in: posting
 * the draft, liking a comment and reporting one, each sent to the Disqus stand-in and shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class CommentPostingTest {
    private lateinit var server: CommentsServer
    /**
     * Kept so teardown can take the activity through pause, stop and destroy; it stays null until
     * start has built the activity.
     */
    private var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null
    private lateinit var root: View
    /**
     * Id the server returned for the created thread, used by the listPosts calls in the
     * assertions.
     */
    private lateinit var thread: String

    @Before
    fun start() {
        server = CommentsServer.start(0)
        System.setProperty(DISQUS_URL_PROPERTY, server.url() + "disqus/")
        // An address made unique with nanoTime avoids clashing with accounts created by earlier
        // tests. Creating the user also signs it in, which the UI tests depend on.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader${System.nanoTime()}@example.org", "secret1")
        // GlobalContext.get() is called before any activity is built, so Koin must already be
        // running when start begins.
        val api = GlobalContext.get().get<CommentApi>()
        // The thread uses the article-9 identifier and the nornera forum name that the fragment
        // arguments and the listPosts calls below also use. The seeded Great game post, sent with
        // empty auth, is the one later listed with Guest as author.
        thread = runBlocking { api.createThread("Match report", "article-9", "", "", "nornera").response!!.id!! }
        runBlocking { api.createPost(thread, "Great game", "", null) }
        // A plain FragmentActivity keeps only the commenting fragment on screen, and the stored
        // controller lets teardown shut it down.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().also { controller = it }.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentingFragment::class.java, bundleOf("comments_thread_id" to "article-9", "thread_name" to "Match report", "content_uuid" to "uuid-9"))
            .commitNow()
        root = activity.window.decorView.rootView
        // Waiting for the seeded comment makes sure the thread has loaded before any test clicks.
        awaitText(root, "Great game")
    }

    @After
    fun stop() {
        // The activity is shut down and the main looper idled before Koin stops, so work posted
        // during teardown runs while Koin is still up.
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        server.stop()
        System.clearProperty(DISQUS_URL_PROPERTY)
    }

    @Test
    fun aPostedCommentAppearsUnderTheReadersName() {
        // The first SetText node found is taken as the draft field.
        val input = semanticsNodes(root) { SemanticsActions.SetText in it.config }.first()
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("What a finish"))
        click("Send")
        awaitText(root, "What a finish")
        val email = FirebaseAuth.getInstance().currentUser!!.email
        // Besides the text, the new comment must show the signed-in reader's e-mail as its author.
        awaitText(root, email!!)
        val served = runBlocking { GlobalContext.get().get<CommentApi>().listPosts(thread, "nornera", "desc", 10).response!! }
        // Posts are listed in desc order, so the new comment comes before the seeded one. The
        // seeded post, created with empty auth, reports Guest as its author name.
        assertEquals(listOf("What a finish" to email, "Great game" to "Guest"), served.map { it.rawMessage to it.authorSchema?.name })
    }

    @Test
    fun aLikeIsCountedAndShown() {
        // The count is part of the button text, so going from Like (0) to Like (1) checks both the
        // click and the redraw. single() also confirms that no post was added.
        click("Like (0)")
        awaitText(root, "Like (1)")
        val served = runBlocking { GlobalContext.get().get<CommentApi>().listPosts(thread, "nornera", "desc", 10).response!! }
        assertEquals(1, served.single().likes)
    }

    @Test
    fun aReportedCommentIsSentWithItsReasonAndLeavesTheList() {
        // The overflow menu and the report sheet open in windows of their own, so this class's
        // all-window click is what reaches them.
        click("⋮")
        click("Report comment")
        // The reason is clicked only once Robolectric's latest dialog, the report sheet, is
        // showing.
        awaitUntil(root, "report sheet") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        click("Spam")
        // Done only when the server has recorded a report and the reported text is no longer
        // visible. The recorded list must then hold exactly that post's id.
        awaitUntil(root, "reported") { server.reports.isNotEmpty() && "Great game" !in com.nornera.android.visibleTexts(root) }
        val served = runBlocking { GlobalContext.get().get<CommentApi>().listPosts(thread, "nornera", "desc", 10).response!! }
        assertEquals(listOf(served.single().id), server.reports)
    }

    /** Without a signed-in reader, Send asks for the login (the state's one-off event) and posts nothing. */
    @Test
    fun aReaderWhoIsNotSignedInIsAskedToLogInAndNothingIsSent() {
        FirebaseAuth.getInstance().signOut()
        val scope = kotlinx.coroutines.MainScope()
        // The factory gets its coroutine scope as a Koin parameter. The screen values begin with
        // Nice, which must not reach the server. The cast relies on the factory returning a
        // CommentingScreenState.
        val state = GlobalContext.get().get<CommentingViewModelFactory> { org.koin.core.parameter.parametersOf(scope) }
            .invoke(ScreenStateValues("Nice", SortOrder.Newest, true, "")) as CommentingScreenState
        // threadData is set by hand because no fragment is hosted to supply it.
        state.threadData = ThreadData("article-9", "Match report", "uuid-9")

        PostCommentFunction(state).invoke()
        // Idling the main looper lets the work started by invoke run before the event is read.
        ShadowLooper.idleMainLooper()

        // events is read with first() under a 2000 ms timeout, so a missing event fails the test
        // instead of hanging it.
        assertEquals(ListEvent.ShowLoginPrompt, runBlocking { kotlinx.coroutines.withTimeout(2000) { state.events.first() } })
        val served = runBlocking { GlobalContext.get().get<CommentApi>().listPosts(thread, "nornera", "desc", 10).response!! }
        // The server must still hold only the seeded post.
        assertEquals(listOf("Great game"), served.map { it.rawMessage })
        // Cancelling the MainScope keeps the state's coroutines from outliving the test.
        scope.cancel()
    }

    /** Every window's root (the activity, menus and dialogs are windows of their own). */
    private fun windows(): List<View> {
        // Reads WindowManagerGlobal's private mViews list by reflection to get a root view for
        // each attached window, dropping any entry that is not a View.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>()
    }

    /** Waits until a clickable node showing [text] is in some window, then clicks it. */
    private fun click(text: String) {
        // Every window is measured and laid out on each lookup, so a menu or dialog that has just
        // opened has its semantics. The last match is taken, which favours windows listed later.
        fun target() = windows().flatMap { w ->
            fun layout(v: View) { if (v is ViewRootForTest) v.measureAndLayoutForTest(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i)) }
            layout(w)
            semanticsNodes(w) { SemanticsActions.OnClick in it.config && text in semanticsTexts(it) }
        }.lastOrNull()
        // The wait is tied to the activity's root while the search spans all windows.
        awaitUntil(root, "clickable $text") { target() != null }
        click(target()!!)
    }
}
