package unnamed

import android.content.Intent
import android.net.Uri
import java.util.concurrent.TimeUnit
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitUntil
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() {
        // A frame still pending at a test's end stops Compose's frames in the next test of this JVM.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
    }

    /** An app link to a content item opens its article through the resolver and the navigator. */
    @Test
    fun contentLinkOpensItsArticle() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=a-201&contentType=article"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "article body") { visibleTexts(root).any { "Erst in der Nachspielzeit fiel der Ausgleich zum 2:2." in it } }
        assertEquals(ArticleDetailsPagerDestination.id, currentDestination(activity))
    }

    /** A live blog link opens the article page as a live blog: the served blog's posts under its headline. */
    @Test
    fun liveBlogLinkOpensItsPosts() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=lb-501&contentType=liveblog"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "live blog posts") {
            visibleTexts(root).let { "Derby day live" in it && "Full time" in it && "Kick-off in front of a full house." in it }
        }
        assertEquals(ArticleDetailsPagerDestination.id, currentDestination(activity))
    }

    /** A tap on a live blog post folds its details. */
    @Test
    fun liveBlogPostFoldsOnTap() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=lb-501&contentType=liveblog"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "post details") { "Both sides take a point." in visibleTexts(root) }
        clickText(root, "Full time")
        awaitUntil(root, "folded post") { "Both sides take a point." !in visibleTexts(root) && "Full time" in visibleTexts(root) }
    }

    /** A slide list link opens the article page as a slide list: its body, then each slide numbered from the end. */
    @Test
    fun slideListLinkOpensItsSlides() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=sl-601&contentType=slidelist"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "slides") {
            visibleTexts(root).let { "Our pick of the round." in it && "2. The volley" in it && "Over the wall" in it && "0. The solo run" in it }
        }
    }

    /** Other hosts are no app links; a content link without a known content type resolves to nothing and is reported. */
    @Test
    fun resolverRules() {
        val reported = mutableListOf<Throwable>()
        val resolver = DeepLinkResolver(SchemeUrlNormalizer(), object : ErrorHandler {
            override fun onError(throwable: Throwable, requiresAction: Boolean) { reported += throwable }
        }, Logger2(), LinkTargetFactory(emptyList()))
        assertEquals(null, resolver.resolve("nornera://elsewhere?uuid=a-201"))
        assertEquals(0, reported.size)
        assertEquals(null, resolver.resolve("nornera://content?uuid=a-201&contentType=podcast"))
        assertEquals(1, reported.size)
        assertEquals(
            DeepLinkTarget.TitledDeepLink("https://news.invalid/a-201", "Derby"),
            resolver.resolve("nornera://web?url=HTTPS://news.invalid/a-201&title=Derby"),
        )
    }

    private fun currentDestination(activity: MainActivity) = navHost(activity).navController.currentDestination?.id
}
