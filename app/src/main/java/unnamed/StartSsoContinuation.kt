/*
 * Starts an SSO flow only when the scope's SDK-enabled flag resolves to true. It runs the
 * start-SSO use case with the given option and user value, then delivers the response to the
 * callback on the main dispatcher.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withContext
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse
import unnamed.StartSSOUseCase.StartSsoParams as StartSSOParams

internal suspend fun startSSO(
    landaZoScope: LandaZoCoroutineScope,
    ssoOption: String,
    loggedInUserSSO: String,
    callback: (LandaZoResponse<StartSSOResponse>) -> Unit
) {
    val enabled = landaZoScope.sdkEnabled?.await()

    // A null sdkEnabled or a false result logs an error and returns without ever invoking the
    // callback.
    if (enabled != true) {
        Log.e(
            "OpenWebSDK",
            "The LandaZo SDK was disabled. Please, please contact LANDAZO team via mobile@sdk-vendor.example",
            null
        )
        return
    }

    val startSSOParams =
        StartSSOParams(ssoOption, loggedInUserSSO)
    val response = landaZoScope.startSsoUseCase.execute(params = startSSOParams)
    withContext(landaZoScope.dispatchers.main) {
        callback.invoke(response)
    }
}
