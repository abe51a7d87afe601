package landaZo.core

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import local.comments.CommentsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CommentApi
import unnamed.ConversationApi
import unnamed.DisqusErrorCode
import unnamed.DisqusHttpErrorParser
import unnamed.LogcatErrorHandler

/** The SDK's gateway and Disqus APIs, with their models and converter, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsStandInTest {
    private lateinit var server: CommentsServer

    @Before fun start() { server = CommentsServer.start(0) }

    @After fun stop() = server.stop()

    private fun <T> api(type: Class<T>, path: String = ""): T = Retrofit.Builder()
        .baseUrl(server.url() + path)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun conversationReadsServedCommentsNewestFirst() = runBlocking {
        server.addComment("post-1", null, "First", "Ann")
        val replyTo = server.addComment("post-1", null, "Second", "Ben")
        server.addComment("post-1", replyTo, "A reply", "Ann")

        val conversation = api(ConversationApi::class.java)
            .readConversation("post-1", ReadConversationRequest(sortBy = OWConversationSortOption.NEWEST))
            .conversation

        assertEquals(listOf("Second", "First"), conversation.comments.map { it.content.single().text })
        assertEquals("A reply", conversation.comments.first().replies!!.single().content.single().text)
        assertEquals(OWConversationSortOption.NEWEST, conversation.sortBy)
        assertEquals(setOf("Ann", "Ben"), conversation.users.values.map { it.displayName }.toSet())
    }

    @Test
    fun postedDisqusCommentAppearsInItsThread() = runBlocking {
        val disqus = api(CommentApi::class.java, "disqus/")
        val thread = disqus.createThread("Match report", "article-7", "auth", "", "forum").response!!.id!!

        val posted = disqus.createPost(thread, "Great game", "auth", null)
        val listed = disqus.listPosts(thread, "forum", "desc", 25)

        assertTrue(posted.isResponseSuccessful())
        assertEquals(listOf("Great game"), listed.response!!.map { it.rawMessage })
        assertEquals(1, disqus.getThreadDetails("ident:article-7", "forum").response!!.commentCount)
        val missing = try {
            disqus.getThreadDetails("ident:unknown", "forum"); null
        } catch (e: HttpException) {
            DisqusHttpErrorParser(Gson(), LogcatErrorHandler()).parseError(e)
        }
        assertEquals(DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code, missing!!.code)
    }
}
