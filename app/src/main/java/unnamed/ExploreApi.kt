/*
 * Fetches the explore list of teams and competitions for the device's country and language and
 * decodes the JSON body into a response schema. Any failure other than cancellation goes to the
 * error handler and comes back as null.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ExploreDataSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

internal class ExploreApi(
    private val httpClient: HttpClient,
    private val regionProvider: LocaleInfo,
    private val errorHandler: ErrorHandler,
) {
    suspend fun getTeamsAndCompetitions(): ResponseResultSchema<ExploreDataSchema>? {
        return try {
            val region = regionProvider.getCountry()
            val lang = regionProvider.getLanguage()
            val url = "/soccer/api/explore/?country=$region&language=$lang&top=1"

            val response: HttpResponse = httpClient.get(url)

            // A failure while decoding the body also lands in the catch below.
            Json { ignoreUnknownKeys = true }.decodeFromString<ResponseResultSchema<ExploreDataSchema>>(response.bodyAsText())
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the general
            // catch below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            errorHandler.onError(e, false)
            // Null covers both request and decoding failures, so callers cannot tell them apart.
            null
        }
    }
}
