/*
 * Fetches the current location schema with an HTTP GET and decodes the response body. Any failure
 * other than cancellation is reported and turns into null.
 */
package unnamed

import com.nornera.mobile.kmm.core.locale.data.model.RealCountryLocationSchema
import kotlin.coroutines.cancellation.CancellationException

class GeoRealCountryApi(
    private val httpClient: HttpClientHolder,
    private val errorReporter: ErrorReporter,
) : RealCountryApi {

    override suspend fun getCurrentLocation(): RealCountryLocationSchema? {

        return try {
            httpClient.get("https://geo.example/results.json").body<RealCountryLocationSchema>()
        } catch (e: CancellationException) {
            throw e
        } catch (@Suppress("SwallowedException") ex: Exception) {
            errorReporter.onError(ex, false)
            null
        }
    }
}
