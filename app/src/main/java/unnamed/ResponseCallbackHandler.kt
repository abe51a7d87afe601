/*
 * Forwards a response to the callback. A success calls onSuccess, an error calls onError with the
 * converted error, and any other response does nothing. An exception thrown while dispatching is
 * converted and passed to onError.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

class ResponseCallbackHandler() : kotlin.jvm.internal.Lambda<Unit>(1), (LandaZoResponse<*>) -> Unit {

    val callback: SpotCallback? = null

    override fun invoke(response: LandaZoResponse<*>) {
        callback?.let { handler ->
            try {
                when (response) {
                    is LandaZoResponse.Success -> handler.onSuccess()
                    is LandaZoResponse.Error -> handler.onError(SpotErrorConverter.convert(response.error))
                    else -> {}
                }
            } catch (e: java.lang.Exception) {
                // Exceptions thrown inside onSuccess or onError also land here, so onError can run
                // a second time for one response.
                handler.onError(SpotErrorConverter.convert(e))
            }
        }
    }
}
