/*
 * Fetches match refresh data with one GET request to the base URL plus /livescores/refresh and
 * decodes the body as a list of RefreshMatchSchema.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.rest.data.RefreshMatchSchema
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import kotlin.coroutines.cancellation.CancellationException

/**
 * Ktor implementation of [RefreshMatchesSource] backed by the livescores/refresh endpoint.
 * Failures are reported as non-fatal and yield `null`.
 */
class KtorRefreshApi(
    clientKey: RefreshApiClientKey,
    val errorReporter: ErrorReporter,
) : RefreshMatchesSource {
    /**
     * The client and the base URL are taken from the key once, when the object is built.
     */
    val httpClient = clientKey.credentials
    val baseUrl = clientKey.apiBaseUrl

    override suspend fun fetchRefreshMatches(): List<RefreshMatchSchema>? {
        return try {
            val url = "$baseUrl/livescores/refresh"
            val response = httpClient.get {
                url(url)
            }
            response.body<List<RefreshMatchSchema>>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, whether from the request or from decoding the body, is wrapped
            // with the RefreshApiError type before it is reported.
            errorReporter.onError(
                FcNonFatalException(FcErrorType.RefreshApiError, cause = e),
                false
            )
            null
        }
    }
}
