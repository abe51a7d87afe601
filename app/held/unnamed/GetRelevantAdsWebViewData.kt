/*
 * Picks the ads web view settings for a spot. It loads the config, asks the A/B test repository
 * which group the spot falls in for the current test versions, and returns the matching entry from
 * the config's mobileSdk section.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config

internal class GetRelevantAdsWebViewData(
    private val abTestGroupRepository: AbTestGroupRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(spotId: String): AdsWebViewData? =
        when (val config = getConfigUseCase.execute()) {
            is LandaZoResponse.Success<Config> -> {
                val adsWebViewConfig = config.data.mobileSdk?.adsWebViewConfig
                val groupName =
                    abTestGroupRepository.getRelevantAdsWebViewData(spotId, getConfigUseCase.getAbTestVersions())
                // A group of "B" returns adsWebViewB. Any group other than A to D gives null, and
                // so does a missing mobileSdk or adsWebViewConfig.
                when (groupName) {
                    "A" -> adsWebViewConfig?.adsWebViewA
                    "B" -> adsWebViewConfig?.adsWebViewB
                    "C" -> adsWebViewConfig?.adsWebViewC
                    "D" -> adsWebViewConfig?.adsWebViewD
                    else -> null
                }
            }
            is LandaZoResponse.Error -> null
        }
}
