/*
 * Creates ad views for pages and keeps groups of preloaded views keyed by ad config. bindItems
 * stores a PreloadedAdGroup for a key. createView later takes the matching view out of that group,
 * or builds a new one, and then either consumes its preload or loads it now. Loading goes through
 * a bidding request when enabled, otherwise through an Ad Manager request. Until the ads
 * initializer reports ready, bindItems stores nothing and createView returns a bare View.
 * PreloadableAdView holds its loader and pending request and clears them on detach.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

class DefaultAdViewFactory(
    val adInitProvider: GoogleAdsInitializer,
    val bridgeTrigger: ScriptBridge,
    val requestCustomizer: AdRequestConfigurer,
    val listenerFactory: Lifecycle,
    val configProvider: MatchPlayerState,
    val featureToggle: RemoteConfig,
    val logger: Logger2,
    val perfMonitor: ErrorHandler,
    val eventLogger: EventReporter,
    val hostContext: Context
) : AdViewFactory {

    override fun createView(
        context: Context,
        index: PagerController,
        onAdLoaded: AdLoadedCallback,
        jsBridge: MutableState<BridgeState?>
    ): View = if (adInitProvider.initializedState.value) {
        val adType = index.adType
        eventLogger.report(EventReporter.Stage.AdRequestStart, adType)
        jsBridge.value = BridgeState(bridgeTrigger)

        // Reuse a cached view for this ad unit and preload the one after it
        val adHolder =
            (AdGroupCache.groups[index.adConfig] as PreloadedAdGroup?)?.let { group ->
                val primaryId = adType.primaryText
                // indexOfFirst gives -1 when no view has this ad unit. takeIf turns that into
                // null, so the elvis builds a fresh view.
                group.adViews.indexOfFirst { it.adUnit == primaryId }.takeIf { it != -1 }?.let { position ->
                    group.adViews.getOrNull(position)?.let { view ->
                        (view.parent as? ViewGroup)?.removeView(view)
                        val preloadedNext = group.adViews.getOrNull(position + 1)
                        // This keeps one view ahead loading. For example, with views A, B and C
                        // where A was preloaded, taking A preloads B. Taking a view that was never
                        // preloaded does not touch B.
                        if (view.wasPreloaded && preloadedNext != null && !preloadedNext.wasPreloaded) {
                            group.preloadAd(preloadedNext)
                        }
                        view
                    }
                }
            } ?: PreloadableAdView(adType, context)

        adHolder.apply {
            // A reused preloaded view only has its flag cleared here. A later createView for the
            // same view calls load again, but loadWithRequest skips while pendingRequest is still
            // set.
            if (!wasPreloaded) {
                load(onAdLoaded)
                val bidKey = adType.tertiaryText
                // Bidding runs only when the toggle is on and tertiaryText is non-empty. That
                // branch sends no Ad Manager request itself.
                if (featureToggle.isBiddingEnabled && !bidKey.isNullOrEmpty()) {
                    DTBAdRequest().apply {
                        setSizes(DTBAdSize(adType.toAdSize().width, adType.toAdSize().height, bidKey))
                        loadAd(BidLoadCallback(this@DefaultAdViewFactory, adHolder, index))
                    }
                } else {
                    val builder = PublisherAdRequest.Builder()
                    requestCustomizer.configure(builder, index.adConfig, index.customTargeting, adType.secondaryText)
                    val request = builder.build()
                    loadWithRequest(request)
                    bridgeTrigger.bindView(this, request.contentUrl)
                }
            } else wasPreloaded = false
        }
    } else View(context)

    override fun bindItems(rawAd: ArrayList<AdType2>, key: AdConfig2.Key) {
        if (adInitProvider.initializedState.value) AdGroupCache.groups[key] = PreloadedAdGroup(rawAd, key)
    }

    inner class PreloadedAdGroup(
        adTypes: ArrayList<AdType2>,
        val adRequestKey: AdConfig2.Key
    ) {
        /**
         * With preloading off the group is empty, so createView always builds a fresh view for its
         * key.
         */
        val adViews = if (featureToggle.shouldPreloadAds) {
            adTypes.mapIndexed { position, adType ->
                PreloadableAdView(adType, hostContext).apply {
                    preload(this)
                    // Every view gets a loader, but only the first sends its request up front. The
                    // rest wait for the chain in createView.
                    if (position == 0) preloadAd(this)
                }
            }
        } else emptyList()

        fun preloadAd(view: PreloadableAdView) {
            val adType = view.adType
            val targeting = emptyMap<String, Any>()
            val adUnitPath = adType.secondaryText
            val builder = PublisherAdRequest.Builder()
            requestCustomizer.configure(builder, adRequestKey, targeting, adUnitPath)
            view.loadWithRequest(builder.build())
            view.wasPreloaded = true
        }
    }

    inner class PreloadableAdView(
        val adType: AdType2,
        context: Context
    ) : FrameLayout(context) {
        val adUnit = adType.primaryText
        /**
         * When configProvider.isVisible is false, a fixed ad unit id replaces the one from adType.
         */
        private val correctAdUnit: String
            get() = if (configProvider.isVisible) adUnit else "ca-app-pub-3940256099942544/6300978111"

        var loaderBuilder: AdLoader.Builder? = null
        var adManagerView: PublisherAdView? = null
        var pendingRequest: PublisherAdRequest? = null

        var wasPreloaded = false
        var autoLoad = true
        fun load(onAdLoaded: () -> Unit) {
            loaderBuilder = AdLoader.Builder(context, correctAdUnit).withAdListener(
                AdListenerAdapter(onAdLoaded, this@DefaultAdViewFactory, this)
            ).forAdManagerAdView(
                AdManagerViewCallback(this@DefaultAdViewFactory, this),
                adType.toAdSize()
            )

        }

        fun loadWithRequest(request: PublisherAdRequest) {
            // A view sends at most one request until onDetachedFromWindow clears pendingRequest.
            // If load was not called first, loaderBuilder is null, so the request is recorded but
            // never sent.
            if (pendingRequest != null) return

            pendingRequest = request
            loaderBuilder?.build()?.loadAd(request)
        }

        /**
         * Clears the loader, request and child views so a later load can send a new request.
         * wasPreloaded is left as it was.
         */
        override fun onDetachedFromWindow() {
            listenerFactory.onDestroy()
            adManagerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            removeAllViews()
            pendingRequest = null
            adManagerView = null
            loaderBuilder = null
            super.onDetachedFromWindow()
        }

    }

    /**
     * Maps each ad type to its slot size; for example, a grid page gets 300 by 600.
     */
    fun AdType2.toAdSize() = when (this) {
        is AdType2.BottomBanner -> AdSize.BANNER
        is AdType2.PageTypeList -> AdSize.MEDIUM_RECTANGLE
        is AdType2.PageTypeGrid -> AdSize(300, 600)
    }


    /**
     * Attaches a loader with a no-op loaded callback, without sending any request.
     */
    private fun preload(view: PreloadableAdView) {
        view.load {  }
    }
}
