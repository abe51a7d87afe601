package unnamed

import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.StartSSORemote
import retrofit2.http.Body
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The comments gateway's authorization service: the spot's configuration for a user.
 */
internal interface AuthorizationService {

    @GET("config")
    suspend fun getConfig(
        @Header("x-spot-id") spotId: String,
        @Header("x-uid") uid: String
    ): Response<ConfigRemote>

    /** Ends the reader's session on the gateway (the profile's log-out). */
    @POST("logout")
    suspend fun logout(@Header("x-spot-id") spotId: String)

    /** A host's SSO, first step: the gateway's code A (AuthorizationRemoteDataSource.startSSO; the path is this build's). */
    @POST("user/sso/start")
    suspend fun startSSO(@Header("x-spot-id") spotId: String, @Body request: StartSSORequest): StartSSORemote

    /** A host's SSO, last step: the host's code B for the reader's session (AuthorizationRemoteDataSource.completeSSO). */
    @POST("user/sso/complete")
    suspend fun completeSSO(@Header("x-spot-id") spotId: String, @Body request: CompleteSSORequest): CompleteSSORemote

    /** Renews the reader's session after the social-connect page signed them in (the login screen): the reader. */
    @POST("user/refresh")
    suspend fun refreshUserToken(@Header("x-spot-id") spotId: String): UserRemote
}
