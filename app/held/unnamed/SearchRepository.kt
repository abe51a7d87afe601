package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.SearchResultsSchema

class SearchRepository(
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
                "/soccer/api/search?search=$keyword&language=$language&country=$countryCode")
            response.body<ResponseResultSchema<SearchResultsSchema>>()
        } catch (e: Exception) {
            errorReporter.handleError(e, false)
            null
        }
    }
}
