package unnamed

import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The comments gateway's authorization service: the spot's configuration for a user.
 */
interface AuthorizationService {

    @GET("config")
    suspend fun getConfig(
        @Header("x-spot-id") spotId: String,
        @Header("x-uid") uid: String
    ): Response<ConfigRemote>

    /** Ends the reader's session on the gateway (the profile's log-out). */
    @POST("logout")
    suspend fun logout(@Header("x-spot-id") spotId: String)

    /** Renews the reader's session after the social-connect page signed them in (the login screen): the reader. */
    @POST("user/refresh")
    suspend fun refreshUserToken(@Header("x-spot-id") spotId: String): UserRemote
}
