package unnamed

import kotlinx.coroutines.flow.Flow
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.model.User

class AuthorizationRepository internal constructor(
    internal val remoteDataSource: AuthorizationRemoteDataSource,
    private val authorizationLocalDataSource: LogoutEventHolder
) {
    suspend fun refreshUserToken(spotId: String): LandaZoResponse<User> {
        // The response is returned unchanged. Only a success with a registered user posts
        // LOGGEDIN, so failures and unregistered users post nothing.
        return remoteDataSource.refreshUserToken(spotId).also {
            if (it is LandaZoResponse.Success && it.data.registered) {
                updateLoginStatus(LoginState.LOGGEDIN)
            }
        }
    }

    /** A host's SSO, first step (StartSSOUseCase): the gateway's code A for the spot the request names. */
    internal suspend fun start(postId: String, startSsoRequest: StartSSORequest): LandaZoResponse<StartSSORemote> =
        remoteDataSource.startSSO(startSsoRequest.spotId, startSsoRequest)

    /** The reader's login status as it is posted, the latest first (LoadAppealStatusCoroutine follows it). */
    fun loginStateFlow(): Flow<LoginState> = authorizationLocalDataSource.events

    fun updateLoginStatus(loginStatus: LoginState) {
        authorizationLocalDataSource.events.post(loginStatus)
    }
}

/** Runs [block] on a success's data (StartSSOUseCase: a return inside it leaves the caller); answers the response. */
internal inline fun <T> LandaZoResponse<T>.onSuccess(block: (T) -> Unit): LandaZoResponse<T> {
    if (this is LandaZoResponse.Success) block(data)
    return this
}
