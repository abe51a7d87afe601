package unnamed

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Hears the end of Google Mobile Ads' initialization: reports each adapter that is not ready and
 * marks the initializer done.
 */
class AdsInitializationListener(private val initializer: GoogleAdsInitializer) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        status.adapterStatusMap.forEach { (adapterName, adapterStatus) ->
            if (adapterStatus.initializationState != AdapterStatus.State.READY) initializer.reportInitFailure(adapterName)
        }
        initializer.isInitialized().value = true
    }
}
