/*
 * Pairs a reassignable slot ID with a DTBAdBannerListener passed to BannerListenerBase.
 */
package unnamed

import com.amazon.device.ads.DTBAdBannerListener

class BannerListenerWrapper(override var slotId: String, override val bannerListener: DTBAdBannerListener) :
    BannerListenerBase(bannerListener), DTBAdBannerListener
