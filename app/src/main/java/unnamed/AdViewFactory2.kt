package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState

/** Builds a page's ad views (DefaultAdViewFactory, file AdViewFactory.kt). */
interface AdViewFactory {
    fun createView(context: Context, index: PagerController, onAdLoaded: AdLoadedCallback, jsBridge: MutableState<BridgeState?>): View

    fun bindItems(rawAd: ArrayList<AdType2>, key: AdConfig2.Key)
}

/** DefaultAdViewFactory's names for the remote config's Amazon bidding and banner preloading flags. */
val RemoteConfig.isBiddingEnabled: Boolean get() = areAmazonAdsEnabled
val RemoteConfig.shouldPreloadAds: Boolean get() = isBannerAdsPreloadingEnabled

/** DefaultAdViewFactory's name for the initializer's initialized flag. */
val GoogleAdsInitializer.initializedState: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isInitialized()
