package unnamed

import android.content.Intent
import android.net.Uri
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    fun tearDown() = stopKoin()

    /** An app link opens the tree's ArticleDetailsPage, which shows the served article's parts (headline, heading, body, image caption, embed); a tapped embed opens its address. */
    @Test
    fun articlePageShowsTheServedParts() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=a-201&contentType=article"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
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

    /** An article whose media is a YouTube video shows the video's embed (the tree's VideoContent draws its embed code) under its headline. */
    @Test
    fun articlePageShowsItsYoutubeMedia() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://content?uuid=a-202&contentType=article"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        awaitText(activity.window.decorView.rootView, "https://www.youtube.com/embed/trainer-interview")
    }
}
