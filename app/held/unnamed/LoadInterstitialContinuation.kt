/*
 * Runs the startup ad step. splashPolicy decides from the current value of appState's enabled flow
 * and its config. If it says yes, the splash ad launches for the AppStart placement with
 * AppStartAdShownFunction as callback. Otherwise this suspends until startupController's
 * startSignal completes.
 */
package unnamed

import com.nornera.android.MainActivity
import kotlinx.coroutines.CoroutineScope

class LoadInterstitialContinuation(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val splashPolicy = activity.splashPolicy
        val appState = activity.appState
        val shouldShowSplash = splashPolicy.shouldShowInterstitial(appState.enabledFlow().value, appState.config())

        if (shouldShowSplash) {
            activity.splashDelay.value.launch(
                activity = activity,
                adUnitId = activity.splashPolicy.adUnitId(),
                adPlacement = AdConfig2.AppStart,
                onAdShown = AppStartAdShownFunction(activity)
            )
        } else {
            activity.startupController.startSignal.await()
        }
    }
}
