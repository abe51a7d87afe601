package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.layoutPass
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The My Feed destination (MyFeedFragment → MyFeedPage → the match cards) on the served feed,
 * hosted in a plain activity with the app's Koin. Native graphics gives this class its own
 * Robolectric sandbox: after a Compose test in the same sandbox (e.g. MainActivityStartTest) the
 * page composed here was seen never to recompose with its loaded cards.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyFeedFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun myFeedPageShowsTheServedCardsAsMatchCards() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFeedFragment()).commitNow()
        val root = activity.window.decorView.rootView
        val deadline = System.currentTimeMillis() + 10_000
        while (countTagged(root, "FeedCard") == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layoutPass(root)
            Thread.sleep(20)
        }
        assertTrue(countTagged(root, "FeedCard") > 0)
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), "Spitzenspiel endet nach spätem Ausgleich unentschieden" in texts)
        assertTrue(texts.toString(), "Football" in texts)
    }

    private fun countTagged(view: View, tag: String): Int {
        var count = 0
        fun semantics(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) count++
            node.children.forEach(::semantics)
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return count
    }
}
