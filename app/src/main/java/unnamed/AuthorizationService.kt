package unnamed

import landaZo.core.data.remote.model.config.ConfigRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The comments gateway's authorization service: the spot's configuration for a user.
 */
interface AuthorizationService {

    @GET("config")
    suspend fun getConfig(
        @Header("x-spot-id") spotId: String,
        @Header("x-uid") uid: String
    ): Response<ConfigRemote>
}
