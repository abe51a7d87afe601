package unnamed

import com.google.android.gms.ads.AdListener

/**
 * The ad listener DefaultAdViewFactory gives each loader: reports each stage of the holder's ad and lays the page out again
 * once the ad has content. The held AdListenerAdapter.kt is another version (owner members adFormatHelper, dispatcher;
 * GMA 20's onAdFailedToLoad(LoadAdError)); GMA 19.0.1 reports a failure by its error code.
 */
class AdListenerAdapter(
    private val onLoaded: () -> Unit,
    private val owner: DefaultAdViewFactory,
    private val adHolder: DefaultAdViewFactory.PreloadableAdView,
) : AdListener() {

    override fun onAdImpression() {
        owner.eventLogger.report(EventReporter.Stage.AdImpression, adHolder.adType)
        super.onAdImpression()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        owner.eventLogger.report(EventReporter.Stage.AdFailedToLoad, adHolder.adType)
    }

    override fun onAdLoaded() {
        // The caller's callback runs before the tracking.
        onLoaded.invoke()
        owner.eventLogger.report(EventReporter.Stage.AdLoaded, adHolder.adType)
        adHolder.adManagerView?.rootView?.requestLayout()
        super.onAdLoaded()
    }
}
