package unnamed

import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User
import retrofit2.http.Header
import retrofit2.http.POST

// The reader's data from the comments gateway, as UserRepository calls it.

internal interface UserService {
    @POST("user/data")
    suspend fun fetchUser(@Header("x-uid") userId: String): UserRemote
}

/** The gateway's reader (user/data), mapped as the session refresh maps it. */
class UserRemoteDataSource internal constructor(
    private val service: UserService,
    private val authorizationRemoteDataSource: AuthorizationRemoteDataSource,
) {
    suspend fun fetchUser(userId: String): LandaZoResponse<User?> =
        try {
            LandaZoResponse.Success(authorizationRemoteDataSource.mapResponse(service.fetchUser(userId)))
        } catch (e: Exception) {
            e.toLandaZoError()
        }
}

fun SharedUserStore.setUser(user: User) {
    this.user = user
}

fun SharedUserStore.copyUser(): User? = getUser()
