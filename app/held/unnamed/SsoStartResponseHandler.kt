/*
 * Sends a response to the callback. Success passes its data to onSuccess, and Error passes its
 * error to onError as a SpotException, wrapping it if needed. Exceptions thrown in either branch,
 * including those from the callback itself, are also wrapped and sent to onError.
 */
package unnamed

import landaZo.common.SpotException
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse

private class SsoStartResponseHandler(
    private val callback: ResultCallback3<StartSSOResponse>
) : Function1<LandaZoResponse, Unit> {

    override fun invoke(it: LandaZoResponse) {
        val callback = callback

        try {
            when (it) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(it.data)
                }
                is LandaZoResponse.Error -> {
                    val spotException = it.error as? SpotException ?: SpotException(it.error)
                    callback.onError(spotException)
                }
            }
        } catch (exc: Exception) {
            val spotException = exc as? SpotException ?: SpotException(exc)
            callback.onError(spotException)
        }
    }
}
