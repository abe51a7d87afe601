/*
 * Sends a GET request for one country's match list in one language and decodes the body into the
 * typed result schema. The builder gets its URL and method before PreparedRequest runs it with the
 * API's client.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model.SportfeedsMatchListResultSchema
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Fetches the live scores for a country and a language. */
class LivescoresRequest(
    val api: SportfeedsMigrationApi,
) : suspend (String, String) -> ResponseResultSchema<SportfeedsMatchListResultSchema> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(
        country: String,
        language: String,
    ): ResponseResultSchema<SportfeedsMatchListResultSchema> {
        val client = api.client
        // Country and language go into the query as given; add_playing and extended_period are
        // fixed at 1 for every call.
        val url = "api/matches/?country=$country&language=$language&add_playing=1&extended_period=1"
        val requestBuilder = RequestBuilder()
        setUrl(requestBuilder, url)
        requestBuilder.method = RequestMethod.GET
        val response = PreparedRequest(requestBuilder, client).execute()
        // The full generic type is captured so the body is decoded as the nested schema type
        // rather than the raw class.
        val type = typeOf<ResponseResultSchema<SportfeedsMatchListResultSchema>>()
        val typeInfo = createTypeInfo(type.javaType, ResponseResultSchema::class, type)
        return response.call.bodyNullable(typeInfo) as ResponseResultSchema<SportfeedsMatchListResultSchema>
    }
}
