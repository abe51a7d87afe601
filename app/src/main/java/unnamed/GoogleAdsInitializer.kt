/*
 * Starts Mobile Ads setup on the app scope so that initialize returns without waiting. It also
 * exposes an initialized state flow and reports adapter failures as non-fatal errors.
 */
package unnamed

import android.app.Application

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import unnamed.AppInitializer4 as SdkInitializer
import unnamed.ErrorHandler as ErrorReporter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GoogleAdsInitializer(
    private val appScope: CoroutineScope,
    private val errorReporter: ErrorReporter,
    private val adsConfig: IoDispatcher,
) : SdkInitializer {
    private val _initialized = MutableStateFlow(false)

    override fun initialize(application: Application) {
        // launch returns at once; the SDK work runs in InitializeAdsContinuation on appScope.
        appScope.launch(block = InitializeAdsContinuation(application, this))
    }

    fun reportInitFailure(adapterName: String?) {
        // A null adapter name appears in the message as "null" through the string template.
        errorReporter.onError(FcNonFatalException(NonFatalErrorType.AdsFailedToInitialize, "Adapter: $adapterName"), false)
    }

    override fun isInitialized(): MutableStateFlow<Boolean> {
        return _initialized
    }
}
