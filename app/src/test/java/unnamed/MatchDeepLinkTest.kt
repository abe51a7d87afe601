package unnamed

import android.content.Intent
import android.net.Uri
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitUntil
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class MatchDeepLinkTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /** A match link opens the match destination, which shows the served match's teams, score and status. */
    @Test
    fun matchLinkShowsTheServedMatch() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "match score") { "2 - 1" in visibleTexts(root) }
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bayern", "Dortmund", "Live", "Bundesliga")))
    }

    /** A match the server doesn't hold ends in the page's error state. */
    @Test
    fun anUnservedMatchShowsTheErrorState() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-999"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "error state") { "Oops!" in visibleTexts(root) }
    }
}
