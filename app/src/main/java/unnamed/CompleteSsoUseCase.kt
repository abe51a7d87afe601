/*
 * Sends the SSO payload to the remote source. On success it rebuilds the user as a domain object,
 * saves it locally, records the id and registration flag in preferences, and marks the login as
 * done before returning the mapped response. On error it only rewraps the error and leaves all
 * local state untouched.
 */
package unnamed

import landaZo.common.model.CompleteSSOResponse
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.SSOData
import landaZo.core.domain.model.User
import unnamed.LoginState as LoginStatus

class CompleteSsoUseCase(
    val authorizationRepository: AuthorizationRepository,
    val userRepository: UserRepository,
) : BaseUseCase(0) {

    suspend fun execute(ssoData: String): LandaZoResponse<CompleteSSOResponse> {
        // The request carries the SSO string unchanged.
        val request = CompleteSSORequest(ssoData)
        return when (val response: LandaZoResponse<CompleteSSORemote> =
            authorizationRepository.remoteDataSource.completeSSO("default", request)) {
            is LandaZoResponse.Success<CompleteSSORemote> -> {

                // A missing ssoData in the response becomes a null SSOData on the user.
                val userRemote: UserRemote = response.data.user
                val userSsoData: SSOData? = userRemote.ssoData?.let { RemoteMappers.SsoDataMappers.toSsoData(it) }
                val user = User(
                    userRemote.displayName,
                    userRemote.id,
                    userRemote.imageId,
                    userRemote.isAdmin,
                    userRemote.isJournalist,
                    userRemote.isModerator,
                    userRemote.isCommunityModerator,
                    userRemote.isSuperAdmin,
                    userRemote.registered,
                    userRemote.userName,
                    userRemote.online,
                    userRemote.tokenExpiration,
                    userSsoData,
                    userRemote.ssoPrimaryKey,
                    userRemote.isMuted,
                )
                val localDataSource = userRepository.userLocalDataSource
                localDataSource.user = user
                val userId = user.id
                val preferences = localDataSource.sharedPreferencesProvider
                // Without an id, the stored user id is left as it was, while the registered flag
                // is written in every success case.
                if (userId != null) {
                    preferences.setUserId(userId)
                }
                preferences.setUserRegistered(user.registered)
                authorizationRepository.updateLoginStatus(LoginStatus.LOGGEDIN)
                // The returned response is mapped from the raw remote data, not from the User
                // built above.
                LandaZoResponse.Success(RemoteMappers.SsoResponseMappers.toCompleteSSOResponse(response.data))
            }

            is LandaZoResponse.Error -> LandaZoResponse.Error(response.error)
        }
    }
}
