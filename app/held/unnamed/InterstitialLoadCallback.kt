/*
 * Handles the outcome of an interstitial ad load and writes it into the owning
 * AdMobInterstitialLauncher. A failure is reported to analytics with its code and message. A
 * success stores the ad in adState and attaches a FullScreenAdCallback carrying the show and
 * dismiss lambdas.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val owner: AdMobInterstitialLauncher,
    private val onAdShown: () -> Unit,
    private val onAdDismissed: () -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.apply {
            analytics.trackAdFailedToLoad(
                code = error.code,
                message = error.message,
            )
            // Both outcomes end by clearing isLoading.
            isLoading = false
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        owner.apply {
            adState.value = ad
            ad.fullScreenContentCallback = FullScreenAdCallback(
                onAdShown = onAdShown,
                onAdDismissed = onAdDismissed
            )
            analytics.trackAdLoaded()
            isLoading = false
        }
    }
}
