/*
 * Once the startup result exists, logs the app-start screen view, marks the ad shown, awaits app
 * start, and only then shows the launch banner; otherwise does nothing.
 */
package unnamed

import com.nornera.android.MainActivity

public object AppStartAdShownCoroutine {
    suspend fun MainActivity.onAppStartAdShown() {
        if (getStartupController().appStart.result.value == null) return

        val analyticsManager = analytics.value
        ScreenViewLogger.logScreenView(analyticsManager.tracker, Screens.AppStartRoute.AppStartScreen.screen.path())
        getAppStartAdTracker().onAdShown()
        getStartupController().appStart.await()
        getStartupController().launchBanner.show()
    }
}
