/*
 * Runs Mobile Ads initialization with a listener bound to the initializer. Before that, a process
 * whose name differs from the package name gets its own WebView data directory suffix.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.webkit.WebView

import com.google.android.gms.ads.MobileAds

import kotlinx.coroutines.CoroutineScope

class InitializeAdsContinuation(
    private val application: Application,
    private val initializer: GoogleAdsInitializer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // getProcessName and setDataDirectorySuffix exist from API 28 on, which is why this check
        // is needed.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            // Secondary processes need their own WebView data directory.
            if (application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        MobileAds.initialize(application.applicationContext, AdsInitializationListener(initializer))
    }
}
