/*
 * Fetches soccer search results for a keyword with Ktor and decodes the JSON body into a typed
 * schema; every failure except coroutine cancellation is passed to errorReporter and becomes a
 * null result.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.SearchResultsSchema
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

internal class SearchRepository(
    val httpClient: HttpClient,
    val localeProvider: LocaleInfo,
    val errorReporter: ErrorHandler,
) {

    suspend fun getResults(keyword: String): ResponseResultSchema<SearchResultsSchema>? {
        return try {
            val countryCode = localeProvider.getCountry()
            val language = localeProvider.getLanguage()
            // The device language and country are sent with every search.
            val response = httpClient.get(
                "/soccer/api/search?search=${keyword.encodeURLParameter()}&language=$language&country=$countryCode")
            // A lenient Json instance is built on each call, so fields that the schema lacks do
            // not fail decoding.
            Json { ignoreUnknownKeys = true }.decodeFromString<ResponseResultSchema<SearchResultsSchema>>(response.bodyAsText())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; the generic catch
            // below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure, network or decoding, is reported, and the caller gets null
            // instead of an exception.
            errorReporter.onError(e, false)
            null
        }
    }
}
