package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.nornera.android.awaitText
import com.nornera.android.visibleTexts
import kotlinx.coroutines.runBlocking
import local.comments.CommentsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.cancel
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.nornera.mobile.android.common.ui.R

/**
 * (Native graphics gives this class its own Robolectric sandbox, apart from the Compose state that
 * earlier MainActivity starts in the same JVM leave behind.)
 *
 * The commenting destination (CommentingFragment = CommentsThreadContent) with the app's Koin: its
 * screen's state loads the thread's comments from the Disqus stand-in, which the app's Disqus client
 * reaches through its setting.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class CommentingScreenTest {
    private lateinit var server: CommentsServer

    @Before
    fun start() {
        server = CommentsServer.start(0)
        System.setProperty(DISQUS_URL_PROPERTY, server.url() + "disqus/")
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        // Lets Compose's pending frame dispatch run, so the next Compose host in this sandbox starts clean.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        stopKoin()
        server.stop()
        System.clearProperty(DISQUS_URL_PROPERTY)
    }

    private var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    private fun show(args: Bundle): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().also { controller = it }.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentingFragment::class.java, args)
            .commitNow()
        return activity
    }

    @Test
    fun threadShowsServedComments() {
        val api = GlobalContext.get().get<CommentApi>()
        runBlocking {
            val thread = api.createThread("Match report", "article-7", "auth", "", "forum").response!!.id!!
            api.createPost(thread, "Great game", "auth", null)
            api.createPost(thread, "What a finish", "auth", null)
        }

        val activity = show(bundleOf("comments_thread_id" to "article-7", "thread_name" to "Match report", "content_uuid" to "uuid-7"))

        awaitText(activity.window.decorView.rootView, "What a finish")
        assertTrue("Great game" in visibleTexts(activity.window.decorView.rootView))
    }

    /** The screen's state as its factory builds it: a failed load ends loaded, with no comments and the error message shown. */
    @Test
    fun unreachableServerShowsTheErrorMessage() {
        server.stop()
        val scope = kotlinx.coroutines.MainScope()
        val state = GlobalContext.get().get<CommentingViewModelFactory> { parametersOf(scope) }
            .invoke(ScreenStateValues("", SortOrder.Newest, true, "")) as CommentingScreenState
        state.threadData = ThreadData("article-8", "Preview", "uuid-8")

        state.loadComments(refresh = true)

        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.generic_somethingWentWrong), ShadowToast.getTextOfLatestToast())
        assertTrue(state.isLoaded.value && state.getComments().isEmpty())
        scope.cancel()
    }
}
