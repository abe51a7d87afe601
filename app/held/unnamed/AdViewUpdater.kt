/*
 * Shows a pre-conversion banner ad in the held view. On invoke, it passes the view's context, its
 * publisher ad view, and the config's provider type and ads to the owner's ads controller. A
 * LayoutListenerRegistration built from owner, view and onReady is the loaded-ad listener. A
 * NoClassDefFoundError from that call is caught and logged under the "OpenWebSDK" tag, so it never
 * reaches the caller.
 */
package unnamed

import android.util.Log
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.model.AdTagComponent

internal class AdViewUpdater(
    private val binding: AdsViewHolder,
    private val owner: AdsFragment,
) : (BannerConfig) -> Unit {
    override operator fun invoke(config: BannerConfig) {
        val providerType = config.providerType
        val ads = config.ads
        val onReady = config.onReady

        val context = binding.root.context
        val adView = binding.landazoCorePublisherAdView
        try {
            // onReady is never called here; it is only handed to the listener registration. The
            // banner is always tagged PRE_CONV_BANNER.
            owner.adsController().showBanner(
                activityContext = context,
                bannerView = adView,
                providerType = providerType,
                ad = ads,
                adTagComponent = AdTagComponent.PRE_CONV_BANNER,
                onAdLoadedListener =
                LayoutListenerRegistration(
                    owner,
                    adView,
                    onReady
                )
            )
        } catch (error: NoClassDefFoundError) {
            val inexpensiveMessage = "NoClassDefFoundError: ${error.message}"
            // Connectivity errors are not reported
            if ((error as Throwable) !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", inexpensiveMessage, error)
            }
        }
    }
}
