/*
 * Picks an ad provider type for a config id. It loads the config, reads its web-ads flag and
 * passes that flag to the groups repository along with the A/B-test switch.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

class AbTestGroupResolver(
    val abTestGroupsRepository: AbTestGroupRepository,
    val getConfigUseCase: GetConfigUseCase,
) {
    suspend fun resolveGroup(configId: String): AdProviderType = when (
        val result = getConfigUseCase.configRepository.getConfig()
    ) {
        is LandaZoResponse.Success -> {
            val config = result.data as Config
            // A missing mobile SDK section or a missing flag counts as web ads disabled.
            val isWebAdsEnabled = config.mobileSdk?.isWebAdsEnabled ?: false
            abTestGroupsRepository.getAdProviderType(
                configId,
                isWebAdsEnabled,
                abTestsEnabled = getConfigUseCase.areAbTestsEnabled()
            )
        }

        is LandaZoResponse.Error -> {
            // If the config fails to load, web ads are treated as off, but the A/B-test switch is
            // still checked.
            abTestGroupsRepository.getAdProviderType(
                configId,
                isWebAdsEnabled = false,
                abTestsEnabled = getConfigUseCase.areAbTestsEnabled()
            )
        }
    }
}
