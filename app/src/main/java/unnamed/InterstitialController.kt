package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A page's interstitial trigger: counts the page's opens. No ad SDK is joined in this app, so no interstitial loads. */
class InterstitialAd {
    var opens = 0
        private set

    fun onPageOpened() {
        opens++
    }
}

/** Shows [ad]'s interstitial once one is loaded; none loads here (no ad SDK), so nothing is drawn and [Show]'s onShown is never called. */
class InterstitialController(val ad: InterstitialAd) {
    @Composable
    fun Show(activity: Activity?, page: Int, adPage: AdConfig2, onShown: () -> Unit) = Unit

    /** The match page's form: targeted by [targeting]; nothing loads, so neither callback is called. */
    @Composable
    fun Show(activity: Activity?, targeting: AdTargeting, onShown: () -> Unit, onDismissed: () -> Unit) = Unit
}

@Composable
fun rememberInterstitialController(ad: InterstitialAd): InterstitialController = remember(ad) { InterstitialController(ad) }

/** The match page's name for [rememberInterstitialController]. */
@Composable
fun rememberInterstitialAd(ad: InterstitialAd): InterstitialController = rememberInterstitialController(ad)

/** Logs a shown interstitial as its screen (the app's interstitial routes). */
class InterstitialLogger(private val analytics: Analytics) {
    fun logCompetitionPageInterstitial() = analytics.logEvent(Route2.InterstitialRoute.InterstitialCompetitionPage.path)
}
