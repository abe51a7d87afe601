/*
 * Turns an availability result into a typed response. A Success holding true calls dataProvider
 * and wraps its value; false yields SPSdkDisabledException; an Error passes its error through to
 * onResult.
 */
package unnamed

import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.core.data.remote.model.responses.LandaZoResponse

class AvailabilityResponseHandler<T : Any>(
    val dataProvider: () -> T,
    val onResult: (LandaZoResponse<T>) -> Unit
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        response as LandaZoResponse<out T?>
        when (response) {
            is LandaZoResponse.Success<*> -> {
                // Throws ClassCastException when data is null or not a Boolean.
                if (response.data as Boolean) {
                    onResult(LandaZoResponse.Success(dataProvider()))
                } else {
                    onResult(LandaZoResponse.Error(SPSdkDisabledException()))
                }
            }
            is LandaZoResponse.Error<*> -> onResult(LandaZoResponse.Error(response.error))
        }
    }
}
