/*
 * Suspending job that fetches the config for the stored spot id under "default" and reports
 * through onResult whether the mobile SDK is enabled. A success becomes Success(true or false),
 * with false when mobileSdk or its flag is null. An error logs a reminder to initialise the SDK
 * and passes the error on. Any other response gives no callback.
 */
package unnamed

import android.util.Log
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

class SdkAvailabilityCoroutine(
    private val landaZoScope: LandaZoCoroutineScope,
    private val onResult: (LandaZoResponse<Boolean>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response: LandaZoResponse<Config> = landaZoScope.configRepository.getConfig(
            GetConfigUseCase.Params(landaZoScope.sharedPreferencesProvider.getSpotId(), "default"),
        )
        if (response is LandaZoResponse.Success) {
            onResult(
                LandaZoResponse.Success(
                    response.data.mobileSdk?.isEnabled ?: false,
                ),
            )
        } else if (response is LandaZoResponse.Error) {
            val message = "Please ensure that you call the LandaZo.init(Context context, String spotId) method \n before calling another SDK methods)"
            // Logs only when ERROR is fifth in LogLevel's declaration order.
            if (LogLevel.ERROR.ordinal == 4) {
                Log.e("OpenWebSDK", message, null)
            }
            onResult(LandaZoResponse.Error(response.error))
        }
    }
}
