/*
 * Turns each LandaZoResponse into one call on a ResultCallback3<Intent>: a success is passed to
 * onSuccess as an Intent, and an error goes to onError. Because the class is a function type, it
 * can be passed wherever a response-consuming lambda is expected.
 */
package unnamed

import android.content.Intent
import landaZo.common.SpotException
import landaZo.core.data.remote.model.responses.LandaZoResponse

class LandaZoResponseHandler(
    private val resultSink: ResultCallback3<Intent>
) : (LandaZoResponse<Any?>) -> Unit {

    override fun invoke(response: LandaZoResponse<Any?>) {
        when (response) {
            is LandaZoResponse.Success -> {
                // The cast needs data to be a non-null Intent; otherwise it throws here, and the
                // sink is never called.
                resultSink.onSuccess(response.data as Intent)
            }
            is LandaZoResponse.Error -> {
                // A SpotException passes through unchanged. Any other error is wrapped, so onError
                // always receives a SpotException.
                val error = response.error
                resultSink.onError(
                    if (error is SpotException) {
                        error
                    } else {
                        SpotException(error)
                    }
                )
            }
        }
    }
}
