/*
 * Retrofit suspend calls for a reader's profile and posts, following, and a single-use token, each
 * sending the spot id as a header. Reads name the reader in the query, while follow and token
 * calls send request bodies. Calls that return Unit report failure only by throwing.
 */
package unnamed

import landaZo.core.data.remote.model.PostsRemote
import landaZo.core.data.remote.model.ProfileRemote
import landaZo.core.data.remote.model.SingleUseTokenRemote
import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The comments gateway's profile endpoints, as ProfileRemoteDataSource calls them; the spot goes in the "x-spot-id" header. */
internal interface ProfileService {
    @GET("profile/user")
    suspend fun getProfile(@Header("x-spot-id") spotId: String, @Query("user_id") userId: String): ProfileRemote

    @GET("profile/user/posts")
    suspend fun getPosts(
        @Header("x-spot-id") spotId: String,
        @Query("user_id") profileId: String,
        @Query("offset") offset: Int,
        @Query("count") pageSize: Int,
    ): PostsRemote

    @POST("profile/follow")
    suspend fun follow(@Header("x-spot-id") spotId: String, @Body request: FollowRequest)

    /**
     * Same path as follow, but the reader goes in the query rather than in a body.
     */
    @DELETE("profile/follow")
    suspend fun unFollow(@Header("x-spot-id") spotId: String, @Query("user_id") userId: String)

    /**
     * Lives under user/, not profile/.
     */
    @POST("user/single-use-token")
    suspend fun getSingleUseToken(@Header("x-spot-id") spotId: String, @Body request: SingleUseTokenRequest): SingleUseTokenRemote
}
