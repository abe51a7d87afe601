/*
 * Drives the SDK's report-reasons and comment-creation activities, plus its counters fetcher,
 * against a CommentsServer shared by the whole class. Before each test, the startup provider is
 * run so the SDK's initializer fills Koin. After each test, Koin is stopped. Tests open an
 * activity with a single Parcelable extra and find the wanted fragment anywhere in its fragment
 * tree. They act on its views and then poll the server's recorded state. One test checks that a
 * missing extra makes the activity fail with an IllegalArgumentException.
 */
package landaZo.core.presentation

import com.nornera.android.CommentsServerRule
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.pickReason
import com.nornera.android.visibleTexts
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.presentation.flow.comment.CommentCreationActivity
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import org.junit.ClassRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.context.GlobalContext
import unnamed.CommentCreationArguments
import unnamed.ConversationCountersFetcher
import unnamed.CounterJob
import unnamed.ErrorHandler
import unnamed.CommentCreationFragment
import unnamed.ReportReasonsArgs
import unnamed.ReportReasonsSubmitFragment
import unnamed.ReportReasonsType

/**
 * The app started (its Application; the manifest's startup provider runs the SDK's initializer), the SDK's own
 * report-reasons and comment-creation screens opened with the extras their onCreate reads (nothing in the app
 * starts them): the report screen lists the stand-in's /config reasons and sends the chosen one; the creation
 * screen posts the written comment to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkActivitiesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
        private val server get() = comments.server
    }

    @Before fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
    }

    @After fun stop() = stopKoin()

    /**
     * Builds the intent with the given key and Parcelable, then creates, resumes and shows the
     * activity of type A.
     */
    private inline fun <reified A : FragmentActivity> open(extra: String, args: android.os.Parcelable): A {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(context, A::class.java).putExtra(extra, args)
        return Robolectric.buildActivity(A::class.java, intent).setup().visible().get()
    }

    /**
     * Depth-first, parent before children: a fragment holding a child that holds a grandchild
     * gives [fragment, child, grandchild].
     */
    private fun allFragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::allFragments)

    private inline fun <reified F : Fragment> FragmentActivity.screen(): F {
        // Searches every fragment tree of the activity and keeps only a fragment of type F whose
        // view already exists.
        val find = { supportFragmentManager.fragments.flatMap(::allFragments).filterIsInstance<F>().firstOrNull { it.view != null } }
        awaitUntil(window.decorView.rootView, "${F::class.simpleName} shown") { find() != null }
        // find runs again after the wait; the !! throws if the fragment went away in between.
        return find()!!
    }

    @Test
    fun reportReasonsActivitySendsChosenServedReason() {
        // The returned id is both the reported item and the key the server files the report under.
        val id = server.addComment("post-7", null, "Buy cheap tickets here", "Ben")
        val args = ReportReasonsArgs("post-7", ConversationOptions.default(), ReportReasonsType.CONVERSATION, id, null, false)
        val activity = open<ReportReasonsActivity>("REPORT_REASONS_ARGS", args)
        val report = activity.screen<ReportReasonsSubmitFragment>()
        val root = activity.window.decorView.rootView
        report.pickReason(root, "Spam")
        awaitUntil(root, "submit enabled") { report.binding.buttons.btnSubmit.isEnabled }
        report.binding.buttons.btnSubmit.performClick()

        // The reason shown as "Spam" arrives as "spam"; the ?. keeps polling instead of failing
        // before any report exists.
        awaitUntil(root, "report sent") { server.reportDetails[id]?.get(0) == "spam" }
        // Exactly one report, for this comment only.
        assertEquals(listOf(id), server.reports)
    }

    @Test
    fun commentCreationActivityPostsComment() {
        val args = CommentCreationArguments("post-8", ConversationOptions.default(), UserActionEventType.ADD_COMMENT)
        val activity = open<CommentCreationActivity>("args_comment_creation", args)
        val creation = activity.screen<CommentCreationFragment>()
        val root = activity.window.decorView.rootView

        creation.binding.nicknameInput.etNickname.setText("Ann")
        creation.binding.commentInput.commentText.setText("Into the top corner")
        // Posting stays disabled until the filled fields are taken in, so the test waits before
        // clicking.
        awaitUntil(root, "post enabled") { creation.binding.landazoCoreBtnPost.isEnabled }
        creation.binding.landazoCoreBtnPost.performClick()

        // Passes only when the post holds exactly this one comment text.
        awaitUntil(root, "comment posted") { server.commentTexts("post-8") == listOf("Into the top corner") }
    }

    @Test
    fun activityWithoutItsArgumentsDoesNotOpen() {
        // The intent carries no args_comment_creation extra.
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), CommentCreationActivity::class.java)
        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(CommentCreationActivity::class.java, intent).setup()
        }
        assertEquals("No arguments provided", error.message)
    }

    @Test
    fun hostGetsConversationCounters() {
        // A host's ConversationCountersFetcher asks the SDK's public entry for its conversations' comment counts: the
        // stand-in gateway's comments plus replies, through CommentCountCallback.
        val first = server.addComment("post-c", null, "First", "Ann")
        server.addComment("post-c", null, "Second", "Ben")
        server.addComment("post-c", first, "A reply", "Cid")
        // The callback may set the result from another thread; AtomicReference makes it visible to
        // the polling loop.
        val counts = java.util.concurrent.atomic.AtomicReference<Map<String, Int>>()
        // ErrorHandler comes from the Koin context that the startup run in start filled.
        val job = CounterJob(GlobalContext.get().get<ErrorHandler>())
        // getOrThrow rethrows a failed result inside the callback; the trailing () runs the
        // fetcher.
        ConversationCountersFetcher(listOf("post-c"), job, Continuation(EmptyCoroutineContext) { counts.set(it.getOrThrow()) })()
        // awaitUntil needs a view, so a detached one is made from the app context.
        awaitUntil(android.view.View(ApplicationProvider.getApplicationContext()), "counters") { counts.get() != null }
        // Two top-level comments plus one reply make 3.
        assertEquals(3, counts.get()["post-c"])
    }
}
