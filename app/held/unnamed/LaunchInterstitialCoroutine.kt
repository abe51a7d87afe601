/*
 * Shows splashDelay's value through showWithAuth on this activity, with the policy label, the ad
 * config, the main dispatcher and an empty launch callback.
 */
package unnamed

import com.nornera.android.MainActivity

private suspend fun MainActivity.launchInterstitialCoroutine() {
    splashDelay.value.showWithAuth(
        activity = this,
        adsProvider = splashPolicy.label(),
        adUnitResolver = AdConfig2,
        mainDispatcher = DispatcherProvider.mainContext(),
        launchCallback = {
        }
    )
}
