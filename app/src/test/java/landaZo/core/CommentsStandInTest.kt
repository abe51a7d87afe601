/*
 * Tests that call the SDK's HTTP interfaces against a local CommentsServer, which each test starts
 * before it runs and stops afterwards. Gateway interfaces are built by the program's own
 * RetrofitFactory, which is steered to the server through a system property. The property is set
 * just before the factory is made and cleared after each test. Disqus interfaces get a plain
 * Retrofit rooted at the server's "disqus/" path. Each test seeds the server first, then calls an
 * endpoint and checks the decoded response.
 */
package landaZo.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import local.comments.CommentsServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import javax.inject.Provider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppContextHolder
import unnamed.CommentApi
import unnamed.CommentApi2
import unnamed.ConversationApi
import unnamed.DisqusErrorCode
import unnamed.DisqusHttpErrorParser
import unnamed.LogcatErrorHandler
import unnamed.RetrofitFactory

/** The SDK's gateway APIs through the Retrofit that RetrofitFactory builds, and the Disqus API, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsStandInTest {
    private lateinit var server: CommentsServer

    @Before fun start() { server = CommentsServer.start(0) }

    @After fun stop() {
        server.stop()
        // Cleared so that a RetrofitFactory built later does not pick up the URL of a server that
        // is already stopped.
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
    }

    /** The gateway's Retrofit as the program builds it, pointed at the stand-in by the base-URL setting. */
    private fun <T> gateway(type: Class<T>): T {
        // Must be set before the factory is constructed and get() is called, because that is where
        // the base URL setting is read.
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.url())
        return RetrofitFactory(
            AppContextHolder(ApplicationProvider.getApplicationContext()),
            Provider { OkHttpClient() },
            Provider { GsonConverterFactory.create() },
            Provider { CoroutineCallAdapterFactory() },
            Provider { landaZo.core.android.preferences.SharedPreferencesManager.getInstance(ApplicationProvider.getApplicationContext()) },
        ).get().create(type)
    }

    /** No program code builds the Disqus client: its Retrofit is made here. */
    private fun <T> disqus(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.url() + "disqus/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun conversationReadsServedCommentsNewestFirst() = runBlocking {
        // The seed is two top-level comments and one reply to "Second".
        server.addComment("post-1", null, "First", "Ann")
        val replyTo = server.addComment("post-1", null, "Second", "Ben")
        server.addComment("post-1", replyTo, "A reply", "Ann")

        val conversation = gateway(ConversationApi::class.java)
            .readConversation("post-1", ReadConversationRequest(sortBy = OWConversationSortOption.NEWEST))
            .conversation

        // Newest first puts "Second" ahead of "First". The reply is not in the top-level list.
        assertEquals(listOf("Second", "First"), conversation.comments.map { it.content.single().text })
        // The reply sits under "Second", which is first in the newest-first order.
        assertEquals("A reply", conversation.comments.first().replies!!.single().content.single().text)
        assertEquals(OWConversationSortOption.NEWEST, conversation.sortBy)
        assertEquals(setOf("Ann", "Ben"), conversation.users.values.map { it.displayName }.toSet())
    }

    @Test
    fun likeCountsOnTheRankedComment() = runBlocking {
        val id = server.addComment("post-2", null, "Nice", "Ann")

        // The id returned by addComment is the one the rank request names.
        val rank = gateway(CommentApi2::class.java).rankComment("post-2", RankCommentRequest(id, RankOperation.LIKE)).rankInfo

        // A fresh comment with one like has ranksUp 1, and the liking reader counts as the current
        // user.
        assertEquals(1, rank.ranksUp)
        assertEquals(1, rank.rankedByCurrentUser)
    }

    @Test
    fun postedDisqusCommentAppearsInItsThread() = runBlocking {
        val disqus = disqus(CommentApi::class.java)
        val thread = disqus.createThread("Match report", "article-7", "auth", "", "forum").response!!.id!!

        val posted = disqus.createPost(thread, "Great game", "auth", null)
        val listed = disqus.listPosts(thread, "forum", "desc", 25)

        assertTrue(posted.isResponseSuccessful())
        assertEquals(listOf("Great game"), listed.response!!.map { it.rawMessage })
        // The thread is found again by the identifier given at creation, written with the "ident:"
        // prefix. Its count is 1 after the single post.
        assertEquals(1, disqus.getThreadDetails("ident:article-7", "forum").response!!.commentCount)
        // For an identifier that was never created, the server answers with an HTTP error, so
        // Retrofit throws HttpException. The parser turns that error's body into a Disqus error
        // code. If no exception is thrown, missing stays null and the !! below fails the test.
        val missing = try {
            disqus.getThreadDetails("ident:unknown", "forum"); null
        } catch (e: HttpException) {
            DisqusHttpErrorParser(Gson(), LogcatErrorHandler()).parseError(e)
        }
        assertEquals(DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code, missing!!.code)
    }
}
