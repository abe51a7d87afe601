package unnamed

import android.content.Intent
import android.net.Uri
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.navHost
import com.nornera.android.clickableNodes
import com.nornera.android.semanticsNodes
import com.nornera.android.startMainActivity
import com.nornera.android.strokesAcross
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

internal const val EMBED = "https://video.invalid/embed/derby"

@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {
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

    /** Starts the app and hands it the app link of the article [uuid], as a tapped link would. */
    private fun openArticle(uuid: String) = startMainActivity().also { activity ->
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=$uuid&contentType=article"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
    }

    /** An app link opens ArticleDetailsPage, which shows the served article's parts (headline, heading, body, image caption, embed); a tapped embed opens its address. */
    @Test
    fun articlePageShowsTheServedParts() {
        val activity = openArticle("a-201")
        val root = activity.window.decorView.rootView
        awaitText(root, "Die Entscheidung")
        val texts = visibleTexts(root)
        listOf(
            "Spitzenspiel endet nach spätem Ausgleich unentschieden",
            "Lange sah es nach einem Heimsieg aus.",
            "Der späte Ausgleich",
            "Erst in der Nachspielzeit fiel der Ausgleich zum 2:2.",
            EMBED,
        ).forEach { part -> assertTrue("$part in $texts", texts.any { part in it }) }
        // Tapping the embed opens its address (a web link, through the link resolver and navigator).
        click(clickableNodes(root, EMBED).first())
        var opened: Intent? = null
        awaitUntil(root, "embed opened") { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Uri.parse(EMBED), opened!!.data)
    }

    /** An article whose media is a YouTube video shows the video's embed (VideoContent draws its embed code) under its headline. */
    @Test
    fun articlePageShowsItsYoutubeMedia() {
        val activity = openArticle("a-202")
        awaitText(activity.window.decorView.rootView, "https://www.youtube.com/embed/trainer-interview")
    }

    /** An article whose media is an FC player video shows the inline player; its "Full screen" opens the FC player destination with the video's arguments. */
    @Test
    fun articleFcPlayerVideoOpensThePlayerPage() {
        val activity = openArticle("a-103")
        val root = activity.window.decorView.rootView
        awaitText(root, "Full screen")
        click(clickableNodes(root, "Full screen").single())
        val controller = navHost(activity).navController
        awaitUntil(root, "FC player opened") { controller.currentDestination?.id == FcPlayerDestination.id }
        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals("https://video.invalid/derby-highlights.mp4", args.getString("videoSrc"))
        assertEquals("https://img.invalid/derby-poster.jpg", args.getString("posterUrl"))
        assertEquals("a-103", args.getString("articleUuid"))
        assertEquals(0L, args.getLong("playFromMs", -1L))
    }

    /** The article page's top bar (ShareArticleButton): the text-size button (TextSizeViewModel) toggles the page's text between normal and large; share offers the shown article's address. */
    @Test
    fun articleTopBarChangesTextSizeAndShares() {
        val activity = openArticle("a-201")
        val root = activity.window.decorView.rootView
        awaitText(root, "Der späte Ausgleich")
        fun button(description: String) = semanticsNodes(root) { node ->
            SemanticsActions.OnClick in node.config &&
                node.children.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }.single()
        // The heading's font size as its text layout reports it.
        fun headingSize() = semanticsNodes(root) { "Der späte Ausgleich" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .first().let { node -> mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single() }
            .layoutInput.style.fontSize.value
        val before = headingSize()
        click(button("Change font size"))
        awaitUntil(root, "larger text") { headingSize() > before }
        // TextSizeViewModel stores the size for the next start; a second tap goes back to normal.
        assertEquals("large", GlobalContext.get().get<FontSettingsStore>().fontSettings)
        click(button("Change font size"))
        awaitUntil(root, "normal text") { headingSize() == before }
        click(button("Share"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://news.invalid/a-201", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The top bar's text-size and share buttons each show a word (as Edit and Comments do), not a plain shape. */
    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun articleTopBarButtonsShowAWord() {
        val activity = openArticle("a-201")
        val root = activity.window.decorView.rootView
        awaitText(root, "Der späte Ausgleich")
        for (description in listOf("Change font size", "Share")) {
            val icon = semanticsNodes(root) { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.single()
            assertTrue(description, strokesAcross(root, icon) >= 6)
        }
    }
}
