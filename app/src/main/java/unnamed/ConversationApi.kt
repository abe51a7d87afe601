package unnamed

import retrofit2.http.POST as nsb
import retrofit2.http.GET as z97
import retrofit2.http.Header as t08
import retrofit2.http.Body as az0
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.ConversationCountersResponse
import landaZo.core.data.remote.model.responses.ConversationFiltersTabMetadataResponse
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse

/**
 * Every call sends the post id in the "x-post-id" header rather than in the request body.
 */
internal interface ConversationApi {

    @nsb("conversation/read")
    suspend fun readConversation(
        @t08("x-post-id") postId: String,
        @az0 request: ReadConversationRequest
    ): ReadConversationResponse

    /**
     * No response value is returned, so callers get only success or a thrown failure.
     */
    @nsb("conversation/async")
    suspend fun sendAsync(
        @t08("x-post-id") postId: String,
        @az0 request: AsyncRequest
    )

    @nsb("/conversation/realtime/read")
    suspend fun readRealtime(
        @t08("x-post-id") postId: String,
        @az0 request: RealtimeRequest
    ): RealtimeResponse

    @nsb("conversation/count")
    suspend fun countConversations(
        @t08("x-post-id") postId: String,
        @az0 request: ConversationCountersRequest
    ): ConversationCountersResponse
    /**
     * Takes no request body; the header is the only input.
     */
    @z97("conversation/tab/metadata")
    suspend fun fetchTabMetadata(
        @t08("x-post-id") postId: String
    ): ConversationFiltersTabMetadataResponse

}
