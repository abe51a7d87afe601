package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ExploreDataSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class ExploreApi(
    private val httpClient: HttpClient,
    private val regionProvider: LocaleInfo,
    private val errorHandler: ErrorReporter,
) {
    suspend fun getTeamsAndCompetitions(): ResponseResultSchema<ExploreDataSchema>? {
        return try {
            val region = regionProvider.country
            val lang = regionProvider.language
            val url = "/soccer/api/explore/?country=$region&language=$lang&top=1"

            val response: HttpResponse = httpClient.get(url)

            // A failure while decoding the body also lands in the catch below.
            response.body<ResponseResultSchema<ExploreDataSchema>>()
        } catch (e: Exception) {
            errorHandler.onError(e, false)
            null
        }
    }
}
