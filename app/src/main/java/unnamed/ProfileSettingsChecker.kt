/*
 * Reads profile flags from the cached config only; an Error response, or a missing section or
 * flag, counts as disabled.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

class ProfileSettingsChecker internal constructor(private val getConfigUseCase: GetConfigUseCase) {

    fun isProfileEnabled(): Boolean {
        // A Success whose mobileSdk section is null, or whose flag is null, also yields false.
        return when (val config = getConfigUseCase.configRepository.getCachedConfig()) {
            is LandaZoResponse.Success -> config.data.mobileSdk?.isProfileEnabled ?: false

            is LandaZoResponse.Error -> false
        }
    }

    fun isPublisherUserProfileEnabled(): Boolean {
        return when (val config = getConfigUseCase.configRepository.getCachedConfig()) {
            is LandaZoResponse.Success -> config.data.shared?.usePublisherUserProfile ?: false

            is LandaZoResponse.Error -> false
        }
    }
}
