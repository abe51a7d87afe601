package landaZo.core

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.domain.appenum.CommentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.toContents

/** The SDK's comment content as the gateway's JSON decodes it (Gson, as the program's converter) and ContentMapper maps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentMappingTest {
    private fun decode(json: String): List<ContentRemote> =
        Gson().fromJson(json, object : TypeToken<List<ContentRemote>>() {}.type)

    @Test
    fun mentionPlaceholderBecomesTheMentionedName() {
        val contents = decode(
            """[{"id":"t1","type":"text","text":"Hi @{\"id\": \"u1\"}!"},
               {"id":"u1","type":"user-mention","userId":"42","displayName":"Ann"}]"""
        ).toContents()

        assertEquals("Hi @Ann!", contents.single { it.id == "t1" }.text)
        assertEquals(setOf(3 to 7), contents.single { it.id == "u1" }.indexes)
    }

    /** A comment of only a mention has no text or image part, and maps as a text comment. */
    @Test
    fun contentOfOnlyAMentionIsText() {
        assertEquals(CommentType.TEXT, CommentType.from(decode("""[{"id":"u1","type":"user-mention","userId":"42","displayName":"Ann"}]""")))
    }

    @Test
    fun unknownContentTypeEmptiesTheList() {
        assertTrue(decode("""[{"id":"t1","type":"text","text":"Hi"},{"id":"p1","type":"poll"}]""").toContents().isEmpty())
    }
}
