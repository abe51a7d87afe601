package unnamed

import android.util.Log
import kotlinx.coroutines.withContext
import landaZo.common.model.CompleteSSOResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Complete SSO flow, using the given single sign-on token
 * @param ssoToken single sign-on token
 * @param callback callback for getting response (on main thread)
 */
suspend fun LandaZoCoroutineScope.completeSso(ssoToken: String, callback: ((LandaZoResponse<CompleteSSOResponse>) -> Unit)) {
    // A null sdkEnabled and a false result both stop here, so the callback is never invoked on
    // this path.
    if (sdkEnabled?.await() != true) {
        Log.e(
                "OpenWebSDK",
                "The LandaZo SDK was disabled. Please, please contact LANDAZO team via mobile@sdk.example", null
        )
        return
    }
    val completeSSOResponse: LandaZoResponse<CompleteSSOResponse> = completeSsoUseCase.execute(ssoToken)

    // The use case runs on the caller's context, and only the callback is switched to the main
    // dispatcher.
    withContext(dispatchers.main) {
        callback(completeSSOResponse)
    }
}
