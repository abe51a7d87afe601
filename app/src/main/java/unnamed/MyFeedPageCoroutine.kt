/*
 * Loads one GetMyFeedQuery page by handing the paginator a lambda. The lambda builds the query
 * from locale, edition code, page key, page number and token, then executes it.
 */
package unnamed

import com.apollographql.apollo3.api.Optional
import com.nornera.mobile.kmm.core.edition.model.Edition

class MyFeedPageCoroutine(
    private val pageNumber: Int,
    private val edition: Edition,
    private val pageKey: String,
    private val repository: FcApiEditorialRepository,
) {
    suspend fun run(): Any? {
        return repository.paginator.fetch(
            {
                // Optional.Present sends the page number explicitly, and the token is read each
                // time the lambda runs.
                repository.trendingClient.query(GetMyFeedQuery(
                    repository.locale,
                    edition.code,
                    pageKey,
                    Optional.Present(pageNumber),
                    repository.tokenProvider.get(),
                )).execute()
            },
            FetchOptions(1),
            GraphqlClient.Operation.MyFeedPageWithoutMatchFor,
            1,
        )
    }
}
