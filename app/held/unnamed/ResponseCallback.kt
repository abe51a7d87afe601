/*
 * Adapts a response handler to a string result callback: success forwards the data, an error is
 * converted and reported, and any other response kind is ignored.
 */
package unnamed

import landaZo.common.SpotException
import landaZo.core.data.remote.model.responses.LandaZoResponse

class ResponseCallback(
        private val callback: ResultCallback3<String>
) : Function1<LandaZoResponse, Unit> {
    override operator fun invoke(response: LandaZoResponse) {
        try {
            when (response) {
                is LandaZoResponse.Success -> callback.onSuccess(response.data)
                is LandaZoResponse.Error -> callback.onError(response.error.toSpotExceptionOrNot())
                else -> {
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown during handling, including from the callback's own onSuccess, are
            // converted and reported through onError.
            callback.onError(exception.toSpotExceptionOrNot())
        }
    }
}
