package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

class AuthorizationRepository internal constructor(
    private val authorizationRemoteDataSource: AuthorizationRemoteDataSource,
    private val authorizationLocalDataSource: LogoutEventHolder
) {
    suspend fun refreshUserToken(spotId: String): LandaZoResponse<User> {
        // The response is returned unchanged. Only a success with a registered user posts
        // LOGGEDIN, so failures and unregistered users post nothing.
        return authorizationRemoteDataSource.refreshUserToken(spotId).also {
            if (it is LandaZoResponse.Success && it.data.registered) {
                updateLoginStatus(LoginState.LOGGEDIN)
            }
        }
    }

    fun updateLoginStatus(loginStatus: LoginState) {
        authorizationLocalDataSource.events.post(loginStatus)
    }
}
