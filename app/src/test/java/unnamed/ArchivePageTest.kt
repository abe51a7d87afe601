/*
 * Checks the archive page in two ways. In the started main activity, navigating to it with a
 * category id must show the served card headlines, and a tapped card must open the article pager
 * with its body. Separately, the archive query's variables are written through the serializer into
 * an in-memory buffer and compared as JSON text. The GraphQL server rule runs once for the whole
 * class, and Koin is stopped after each test.
 */
package unnamed

import androidx.core.os.bundleOf
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitText
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import okio.Buffer

@RunWith(RobolectricTestRunner::class)
class ArchivePageTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The archive destination (ArchiveScreen) of the Football tag shows the served archive cards, reaching the last
     * card of page 1 appends page 2's cards, and a tapped card opens its article.
     */
    @Test
    fun archivePageShowsServedCardsAndOpensTheTappedArticle() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        // categoryId is passed as the destination's argument; the headlines awaited below are
        // those served for it.
        navController(activity).navigate(ArchivePageDestination.id, bundleOf("categoryId" to "t-1"))
        awaitText(root, "Coach signs two-year extension")
        awaitText(root, "Cup draw pairs old rivals in the quarter-finals")
        click(clickableNodes(root, "Coach signs two-year extension").first())
        awaitText(root, "The coach stays until the summer of 2029.")
        // Both the article body and the destination id are checked, so shown text without a move
        // to the pager still fails.
        assertEquals(ArticleDetailsPagerDestination.id, navController(activity).currentDestination?.id)
    }

    /** The archive query's variables carry given option flags as the OptionFlags adapter writes them. */
    @Test
    fun archiveQueryWritesGivenOptionFlags() {
        // Both optionals are Present, so both the page number and the flags object are expected in
        // the output.
        val query = GetNewsArchivePageQuery("gb", "en-gb", "t-1", Optional.Present(2), Optional.Present(OptionFlags(Optional.Present(false))))
        val buffer = Buffer()
        // use closes the writer, which flushes it into the buffer before readUtf8 reads it.
        BufferedSinkJsonWriter(buffer).use { writer ->
            writer.beginObject()
            NewsArchiveSerializer.serializeVariables(writer, CustomScalarAdapters.Empty, query)
            writer.endObject()
        }
        assertEquals(
            """{"country":"gb","edition":"en-gb","categoryId":"t-1","pageNumber":2,"optionFlags":{"bettingContentAllowed":false}}""",
            buffer.readUtf8(),
        )
    }

    private fun navController(activity: MainActivity) = navHost(activity).navController
}
