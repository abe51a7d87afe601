package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * This class is responsible for recovering from an authentication failure and resetting a user's authentication state.
 */
internal class AuthenticationRenewer(
    private val sharedPreferencesProvider: UserSession,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase,
    private val userRepository: UserRepository2,
    private val configRepository: ConfigRepository,
    private val sdkManager: LandaZoSdk2,
) {
    private val mutex: MutexImpl = CoroutineSupport.createEvent()
    private var recovering = false

    /**
     * This suspend method is responsible for completely reseting user's authentication process
     */
    suspend fun recoverFromAuthenticationError() {
        // Set before locking so every waiting caller sees it; the first caller to get the lock
        // clears it after the work, and later waiters skip.
        recovering = true
        mutex.withLock {
            // A caller that waited for the lock skips the work once another caller has finished it
            if (recovering) {
                Logger.debug("Recovering from error code 403")

                // Captured before the session reset so the pre-error login state and id are still
                // available for the SSO renewal.
                val isWasLoggedIn = sharedPreferencesProvider.isLoggedIn()
                val previousPersistedId = sharedPreferencesProvider.getUserId()
                val ssoTypeData = "default" // hardcoded value

                resetLocalSessionDataUseCase.execute()

                userRepository.fetchUserData(ssoTypeData)

                renewSsoAfterRecovery(previousPersistedId, isWasLoggedIn)

                // Cleared only when every step succeeds, so if a step throws, the flag stays set
                // and the next waiter retries.
                recovering = false
            }
        }
    }

    /**
     *  SDK call for stored `sso` data, which occurs only when the user was logged in before the error
     */
    private fun renewSsoAfterRecovery(previousPersistedId: String, isWasLoggedIn: Boolean) {
        if (!isWasLoggedIn) return

        // Renewal is skipped on a cached config error, a missing init, or disabled SSO.
        when (val configResponse = configRepository.getCachedConfig()) {
            is LandaZoResponse.Success -> {
                val config = configResponse.data
                config.init?.let {
                    if (it.ssoEnabled) {
                        Logger.debug("Triggering `renewSSOAuthentication` after recovering from error code 403")

                        // Call SDK method only if there was user logged in before error
                        sdkManager.renewSSOAuthentication(previousPersistedId)
                    }
                }
            }
            is LandaZoResponse.Error -> return
        }
    }
}
