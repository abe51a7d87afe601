/*
 * Retrofit interface for the conversation appeal endpoints. It checks whether a message can be
 * appealed, lists appeal options and posts an appeal. Every call sends the post id in the
 * x-post-id header. Results come back as raw Response objects, so HTTP error statuses are not
 * thrown and callers must check them.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import landaZo.core.data.remote.model.requests.AppealRequest
import landaZo.core.data.remote.model.responses.AppealOptionsResponse
import landaZo.core.data.remote.model.responses.EligibleToAppealResponse
import retrofit2.Response

internal interface AppealApi {

    @GET("conversation/v2/appeal")
    suspend fun getEligibleToAppeal(
        @Header("x-post-id") postId: String,
        @Query("messageId") messageId: String
    ): Response<EligibleToAppealResponse>

    @GET("conversation/v2/appeal/options")
    suspend fun getAppealOptions(
        @Header("x-post-id") postId: String,
    ): Response<AppealOptionsResponse>

    /**
     * A successful post returns no body.
     */
    @POST("conversation/v2/appeal/message")
    suspend fun postAppeal(
        @Header("x-post-id") postId: String,
        @Body request: AppealRequest
    ): Response<Unit>
}
