/*
 * Loads the remote config, checks that it has mobile SDK data, that monetization is on and that
 * checkMonetization does not block the spot. It then fetches the spot's ad config and hands it to
 * the callback with the web-view and Pubmatic settings. Each failed step reports through
 * handleError and stops, so the callback runs only on full success.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.PubmaticConfig

suspend fun LandaZoAdsScope.getAdsConfig(
    spotId: String,
    onConfigLoaded: QuadFunction<LandaZoResponse<AdConfig>, Boolean, AdsWebViewConfig, PubmaticConfig, Unit>,
    articleId: String,
) {
    val configResponse = configManager.provider.get()
    when (configResponse) {
        is LandaZoResponse.Success -> {
            val config = configResponse.data
            // Later steps dereference mobileSdk, so a missing block ends the load here.
            if (config.mobileSdk == null) {
                handleError(Throwable("Corrupt config data"))
                return
            }

            if (config.init?.monetized != true) {
                reportAdsDisabled(config)
                return
            }

            if (checkMonetization(config, spotId)) {
                reportAdsDisabled(config)
            } else {
                val adConfigResponse = repository.getAdConfigData(spotId)
                // This is always true here, because the earlier check returned unless monetized
                // was true.
                val isMonetized = config.init?.monetized == true
                val adsWebViewConfig =
                    loadAdsWebViewConfig(config.mobileSdk.adsWebViewConfig, articleId, adConfigResponse)
                onConfigLoaded.applyQuad(
                    adConfigResponse,
                    isMonetized,
                    adsWebViewConfig,
                    config.mobileSdk.pubmaticConfig,
                )
            }
        }

        is LandaZoResponse.Error -> handleError(configResponse.error)
    }
}

/**
 * Builds the disabled-ads message; the !! relies on every caller having already checked mobileSdk
 * for null.
 */
private fun LandaZoAdsScope.reportAdsDisabled(config: Config) {
    handleError(
        Throwable(
            "Ads are disabled: monetized=${config.init?.monetized}, " +
                "disableAdsForSubscribers=${config.mobileSdk!!.disableAdsForSubscribers}",
        ),
    )
}
