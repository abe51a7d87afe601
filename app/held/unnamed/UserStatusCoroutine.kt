/*
 * Loads the config for the stored spot id and then the current user, passing "default" to each
 * load. A successful user load becomes LoggedIn or Guest depending on the registered flag. An
 * error from either step is forwarded in place of the status. Both loads run in the caller's
 * context, and only the callback is switched to the main dispatcher.
 */
package unnamed

import landaZo.common.model.UserStatusResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse
import kotlinx.coroutines.withContext

/**
 * Loads the config and the current user, then passes the user's login state to [callback].
 */
internal class UserStatusCoroutine(
    private val scope: LandaZoCoroutineScope,
    private val callback: (LandaZoResponse<UserStatusResponse>) -> Unit,
) {
    /**
     * callback runs once with either the user's status or the first load error, and it runs on
     * the main dispatcher.
     */
    suspend fun getUserStatus() {
        // The user is fetched only after this config load succeeds, so a config error ends the
        // flow without a user request.
        val configResponse = scope.getConfigUseCase.getConfig(
            GetConfigUseCase.SpotPostIds(scope.settingsRepository.getSpotId(), "default"),
        )
        // Responses that are neither Success nor Error fall through to the empty branch, and the
        // callback is not called.
        when (configResponse) {
            is LandaZoResponse.Success -> {
                val userResponse = scope.userUseCase.fetchUser("default")
                when (userResponse) {
                    is LandaZoResponse.Success -> {
                        val userData = userResponse.data
                        withContext(scope.dispatchers.main()) {
                            // A registered user whose id is null is reported as LoggedIn with an
                            // empty string.
                            val status = if (userData.registered) {
                                UserStatusResponse(
                                    LoginState.LoggedIn(
                                        userData.id ?: "",
                                    ),
                                )
                            } else {
                                UserStatusResponse(
                                    LoginState.Guest,
                                )
                            }
                            callback(
                                LandaZoResponse.Success(status),
                            )
                        }
                    }
                    is LandaZoResponse.Error -> {
                        withContext(scope.dispatchers.main()) {
                            // The original error is rewrapped as an Error typed for
                            // UserStatusResponse, so the callback's single type fits both failure
                            // paths.
                            callback(LandaZoResponse.Error<UserStatusResponse>(userResponse.error))
                        }
                    }
                    else -> {}
                }
            }
            is LandaZoResponse.Error -> {
                withContext(scope.dispatchers.main()) {
                    callback(LandaZoResponse.Error<UserStatusResponse>(configResponse.error))
                }
            }
            else -> {}
        }
    }
}
