/*
 * Loads an interstitial ad for a unit and later shows it. launch builds a targeted request and
 * starts the load, and the callbacks it passes receive this launcher. showInterstitial waits for
 * adState to hold an ad, shows it and clears it, while isLoading and adState guard against
 * duplicate loads.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.time.Duration
import kotlinx.coroutines.flow.firstOrNull

class AdMobInterstitialLauncher(
    private val config: AdRequestConfigurer,
    private val featureFlags: MatchPlayerState,
    private val analytics: Logger2
) : ActivityLauncher {

    private var isLoading = false

    private val adState = SentinelValues.wrapNullable<InterstitialAd?>(null)

    override fun launch(
        activity: Activity,
        adUnitId: String,
        config: AdConfig2,
        settings: Map<String, String>,
        cacheBehavior: String?,
        onDone: () -> Unit
    ) {
        // Returns early for a blank unit, for a load already in progress, or for a unit whose ad
        // is already held.
        val adUnitId: String = if (adUnitId.isBlank() || isLoading || adState.value?.adUnitId == adUnitId) return else adUnitId
        this.isLoading = true
        // When featureFlags.isVisible() is false, a fixed unit ID replaces the requested one.
        val unitId = if (this.featureFlags.isVisible()) adUnitId else "ca-app-pub-3940256099942544/1033173712"

        val builder = AdManagerAdRequest.Builder()
        // The field config applies targeting from the parameter config, which shadows it.
        this.config.applyTargeting(builder, config, settings, cacheBehavior)
        val request: AdManagerAdRequest = builder.build()
        val statusBarColor = activity.window.statusBarColor

        val task = StatusBarTask(activity, request, this, unitId, onDone)
        val colorHolder = StatusBarColorHolder(activity, statusBarColor)

        InterstitialAd.load(activity, unitId, request, InterstitialLoadCallback(this, colorHolder, task))

    }

    override suspend fun showInterstitial(activity: Activity, timeout: Duration) {
        NonNullFlow(this.adState)
            .timeout(timeout, AdStateHandler(this))
            .firstOrNull()
            ?.show(activity)
        // Clearing after every attempt, even when nothing was shown, stops the same-unit check in
        // launch from skipping later loads.
        this.adState.value = null
    }
}
