package landaZo.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import local.comments.CommentsServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppContextHolder
import unnamed.ConversationApi
import unnamed.RemoteMappers
import unnamed.RetrofitFactory
import unnamed.SharedPreferencesProvider

/** A served conversation through the SDK's gateway and its RemoteMappers into the domain Conversation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationMappingTest {
    private val server = CommentsServer.start(0)

    @After fun stop() {
        server.stop()
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun servedConversationMapsTopLevelIdsRepliesAndAuthors() = runBlocking {
        server.addComment("post-9", null, "First", "Ann")
        val second = server.addComment("post-9", null, "Second", "Ben")
        server.addComment("post-9", second, "A reply", "Ann")
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.url())
        val api = RetrofitFactory(
            AppContextHolder(ApplicationProvider.getApplicationContext()),
            Provider { OkHttpClient() },
            Provider { GsonConverterFactory.create() },
            Provider { CoroutineCallAdapterFactory() },
            Provider { object : SharedPreferencesProvider {} },
        ).get().create(ConversationApi::class.java)

        val conversation = RemoteMappers.ConversationMappers.toConversation(
            api.readConversation("post-9", ReadConversationRequest(sortBy = OWConversationSortOption.NEWEST)), null
        )

        val texts = conversation.commentsIds.map { conversation.commentsMapper.getValue(it).content.single().text }
        assertEquals(listOf("Second", "First"), texts)
        val replyId = conversation.commentsMapper.getValue(second).repliesIds!!.single()
        assertEquals("A reply", conversation.commentsMapper.getValue(replyId).content.single().text)
        assertEquals(setOf("Ann", "Ben"), conversation.users.values.map { it.displayName }.toSet())
    }
}
