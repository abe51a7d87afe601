/*
 * Retrofit service for conversation endpoints: reading a conversation, posting async requests,
 * realtime reads, counters and filter-tab metadata. Every call sends the post id in an x-post-id
 * header. Because these are suspend functions, a non-2xx reply throws instead of returning.
 */
package unnamed

import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.ConversationCountersResponse
import landaZo.core.data.remote.model.responses.ConversationFiltersTabMetadataResponse
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface ConversationApi {

    @POST("conversation/read")
    suspend fun readConversation(
        @Header("x-post-id") postId: String,
        @Body request: ReadConversationRequest
    ): ReadConversationResponse

    /**
     * With a Unit return, any response body is ignored and success only means a 2xx status.
     */
    @POST("conversation/async")
    suspend fun sendAsync(
        @Header("x-post-id") postId: String,
        @Body request: AsyncRequest
    )

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the other relative paths.
     */
    @POST("/conversation/realtime/read")
    suspend fun readRealtime(
        @Header("x-post-id") postId: String,
        @Body request: RealtimeRequest
    ): RealtimeResponse

    @POST("conversation/count")
    suspend fun countConversations(
        @Header("x-post-id") postId: String,
        @Body request: ConversationCountersRequest
    ): ConversationCountersResponse
    @GET("conversation/tab/metadata")
    suspend fun fetchTabMetadata(
        @Header("x-post-id") postId: String
    ): ConversationFiltersTabMetadataResponse

}
