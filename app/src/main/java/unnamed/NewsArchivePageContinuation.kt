/*
 * Fetches one news archive page after a cursor through the repository's trendingClient. The query
 * carries the repository locale, the edition code, the page number and a token obtained from
 * tokenProvider on each call.
 */
package unnamed

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.nornera.mobile.kmm.core.edition.model.Edition

suspend fun FcApiEditorialRepository.newsArchivePageContinuation(
    cursor: String, pageNumber: Int, edition: Edition): ApolloResponse<GetNewsArchivePageQuery.Data> {
    return trendingClient.query(
        GetNewsArchivePageQuery(locale, edition.code, cursor, Optional.Present(pageNumber),
            tokenProvider.get())).execute()
}
