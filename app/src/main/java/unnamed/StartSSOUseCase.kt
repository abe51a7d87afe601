/*
 * Starts single sign-on by first resetting local session data, then sending the start request and,
 * on success, storing the returned user. The login status is set to pending before anything else
 * and becomes logged in only when the response carries a user. Request errors, and a missing user
 * when an SSO key was given, come back as error responses; every other outcome is mapped into the
 * success result.
 */
package unnamed

import landaZo.common.model.StartSSOResponse
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

class StartSSOUseCase internal constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val sharedPreferencesProvider: SharedPreferencesManager,
    private val getUserUseCase: GetUserUseCase
) : BaseUseCase(0) {
    class StartSsoParams(val spotId: String, val ssoKey: String?) {
        val postId = "default"
    }

    /**
     * Start SSO process
     */
    suspend fun execute(
        params: StartSsoParams
    ): LandaZoResponse<StartSSOResponse> {
        authorizationRepository.updateLoginStatus(LoginState.PENDING_LOGIN)
        userRepository.removeUser()
        sharedPreferencesProvider.removeUserPreferences()
        sharedPreferencesProvider.applyPreferences()
        getUserUseCase(params.postId, true)

        val response = authorizationRepository.start(
            postId = params.postId,
            startSsoRequest = StartSSORequest(
                spotId = params.spotId,
                secret = params.ssoKey
            )
        )
            .onSuccess {
                // This return leaves execute itself, so a key-based sign-in without user data ends
                // with EmptyUserDataException before any user is saved.
                if (!params.ssoKey.isNullOrEmpty() && it.user == null) return LandaZoResponse.Error(
                    EmptyUserDataException()
                )
            }

        if (response is LandaZoResponse.Error) return LandaZoResponse.Error(response.error)

        (response as LandaZoResponse.Success)

        // With no key and no user this block is skipped, so the status stays PENDING_LOGIN while
        // success is still returned.
        response.data.user?.apply {
            authorizationRepository.updateLoginStatus(LoginState.LOGGEDIN)
            User(
                displayName,
                id,
                imageId,
                isAdmin,
                isJournalist,
                isModerator,
                isCommunityModerator,
                isSuperAdmin,
                registered,
                userName,
                online,
                tokenExpiration,
                ssoData?.let { RemoteMappers.SsoDataMappers.toSsoData(it) },
                ssoPrimaryKey,
                isMuted
            ).apply {
                userRepository.saveUser(this)
            }
        }
        return LandaZoResponse.Success(RemoteMappers.SsoResponseMappers.toStartSSOResponse(response.data))
    }
}
