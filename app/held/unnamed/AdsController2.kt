package unnamed

import android.content.Context
import android.view.ViewGroup
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.config.AdsWebViewConfig

/**
 * Controls ad display after post content is loaded
 */
internal class AdsController2(
    private val adsManager: AdEventListener,
    private val context: Context,
    private val landaZoSdkManager: LandaZoSdk2
) {
    private var adsEnabled = false
    private var adConfig: AdConfig? = null
    private var webViewConfig: AdsWebViewConfig? = null
    /**
     * Set on every loadAds call. showBanner reads it only once adsEnabled is true, and that only
     * happens inside a loadAds callback.
     */
    private lateinit var postId: String

    val postIdEvents = LiveEvent<String>()
    val adLoadedEvents = LiveEvent<Unit>()

    fun reset() {
        // Nothing is cleared here.
    }

    /**
     * Loads ad config for specific post id.
     */
    fun loadAds(
        postId: String,
        pageUrl: String
    ) {
        this.postId = postId
        adsManager.onAdLoaded(postId, pageUrl) { response, isEnabled, adWebViewConfig, _ ->
            if (response is LandaZoResponse.Success) {
                adConfig = response.data
                adsEnabled = isEnabled
                webViewConfig = adWebViewConfig
                adLoadedEvents.value = Unit
            }
        }
    }

    /**
     * Clears [parentLayout] for a banner of the given [provider] when ads are enabled.
     * @param componentTag a [AdTagComponent] object that is mapped to the AdConfig banner tag. Nothing happens if that tag is null or empty.
     */
    fun showBanner(
        activityContext: Context,
        parentLayout: ViewGroup,
        provider: AdProviderType,
        bannerSize: Array<AdBannerSize>,
        componentTag: AdTagComponent,
        onAdLoaded: () -> Unit
    ) {
        // Stays false until a successful load reports ads enabled, so the layout is never touched
        // before then.
        if (!adsEnabled) {
            return
        }
        // currently support Google Ads only.
        when (provider) {
            AdProviderType.GOOGLE_ADS -> {
                val bannerTag = adConfig?.getBannerTag(componentTag)
                // Null while no config has loaded. A null or empty tag leaves the layout and
                // listener untouched.
                if (!bannerTag.isNullOrEmpty()) {
                    with(adsManager) {
                        onAdClosed(postId)
                        onAdClicked(postId)
                    }
                    parentLayout.removeAllViews()
                }
            }
            else -> Unit
        }
    }
}
