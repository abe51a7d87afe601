/*
 * Converts a caught exception into a LandaZoResponse error: a NoInternetConnectionIOException
 * becomes a new SPNoInternetConnectionException, and any other exception is wrapped unchanged.
 */
package unnamed

import landaZo.common.exceptions.SPNoInternetConnectionException
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.NoInternetConnectionIOException

internal object ErrorMapper {
    fun <T> toLandaZoError(e: Exception): LandaZoResponse.Error<T> =
        if (e is NoInternetConnectionIOException) {
            // The original exception is not kept in this case, so its message and stack trace are
            // lost.
            LandaZoResponse.Error(SPNoInternetConnectionException())
        } else {
            LandaZoResponse.Error(e)
        }
}
