/*
 * Relays Google Mobile Ads callbacks for one preloaded ad to its owning factory. Impressions and
 * loads notify adFormatHelper and are tracked with the holder's adType. Load failures are tracked
 * and then reported as a non-fatal exception. On a successful load, onLoaded runs before any of
 * this.
 */
package unnamed

import android.view.View
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdListenerAdapter(
    private val onLoaded: () -> Unit,
    private val owner: AdViewFactory,
    private val adHolder: AdViewFactory.PreloadableAdView
) : AdListener() {

    override fun onAdImpression() {
        with(owner) {
            adFormatHelper.onImpression()
            eventReporter.track(AdEventTracker.Event.AdImpression, adHolder.adType)
        }
        super.onAdImpression()
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        with(owner) {
            eventReporter.track(AdEventTracker.Event.AdFailedToLoad, adHolder.adType)

            val exception = FcNonFatalException(AdErrorKind.AdFailedToLoad, e.domain + ": " + e.message)
            dispatcher.report(exception, false)
        }
    }

    override fun onAdLoaded() {
        onLoaded.invoke()
        with(owner) {
            adFormatHelper.onLoaded()
            eventReporter.track(AdEventTracker.Event.AdLoaded, adHolder.adType)
        }

        val adView: View? = adHolder.adManagerView
        // Skipped when adManagerView is null; otherwise the view's root is asked to lay out again
        // once the ad has loaded.
        adView?.rootView?.requestLayout()
        super.onAdLoaded()
    }
}
