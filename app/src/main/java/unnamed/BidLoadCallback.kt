package unnamed

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.doubleclick.PublisherAdRequest

/**
 * Answers DefaultAdViewFactory's Amazon bid request: the ad request goes out either way, with the bid's
 * targeting when there is a bid.
 */
class BidLoadCallback(
    private val owner: DefaultAdViewFactory,
    private val adHolder: DefaultAdViewFactory.PreloadableAdView,
    private val index: PagerController,
) : DTBAdCallback {
    override fun onSuccess(response: DTBAdResponse) = load(response.defaultDisplayAdsRequestCustomParams)

    override fun onFailure(error: AdError) = load(emptyMap())

    private fun load(bid: Map<String, Any>) {
        val builder = PublisherAdRequest.Builder()
        owner.requestCustomizer.configure(builder, index.adConfig, index.customTargeting + bid, index.adType.secondaryText)
        adHolder.loadWithRequest(builder.build())
    }
}
