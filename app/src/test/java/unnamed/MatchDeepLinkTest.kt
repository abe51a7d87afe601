package unnamed

import android.content.Intent
import android.net.Uri
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitUntil
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import local.graphql.LocalGraphQLServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class MatchDeepLinkTest {
    companion object {
        /** The bundled data, copied so that a test can change what the server answers. */
        private val data: Path = Files.createTempDirectory("graphql-data").also { copy ->
            val bundled = LocalGraphQLServer.bundledData()
            Files.walk(bundled).use { paths ->
                paths.forEach { p -> copy.resolve(bundled.relativize(p).toString()).let { if (Files.isDirectory(p)) Files.createDirectories(it) else Files.copy(p, it) } }
            }
        }

        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule(data)

        /** The copy goes once the class's tests are done. */
        @AfterClass
        @JvmStatic
        fun removeCopy() {
            data.toFile().deleteRecursively()
        }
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

    /** A live match's page refreshes itself: a score the server changes shows after the live interval (20 s). */
    @Test
    fun aLiveMatchPageRefreshesItsScore() {
        val match = data.resolve("GetPartialMatchPage/m-301.json")
        val served = Files.readString(match)
        try {
            val activity = startMainActivity()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
            val root = activity.window.decorView.rootView
            awaitUntil(root, "match score") { "2 - 1" in visibleTexts(root) }
            Files.writeString(match, served.replace("\"totalScore\": { \"teamA\": 2", "\"totalScore\": { \"teamA\": 3"))
            // Each check lets a second of main-looper time pass, so the refresh comes after about 20 checks.
            awaitUntil(root, "refreshed score") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); "3 - 1" in visibleTexts(root) }
        } finally {
            Files.writeString(match, served)
        }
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
