/*
 * Builds a deferred live blog detail request. Nothing is sent until the returned suspend function
 * is called, and each call builds and executes a fresh query.
 */
package unnamed

import com.apollographql.apollo3.api.ApolloResponse
import com.nornera.mobile.kmm.core.edition.model.Edition

internal fun LiveBlogArticleDetailLambda(
    edition: Edition,
    repository: FcApiEditorialRepository,
    articleId: String
): suspend () -> ApolloResponse<GetLiveBlogDetailQuery.Data> =
    suspend {
        // Option flags are read from the token provider inside the block, so each call uses the
        // provider's current value.
        repository.trendingClient
            .query(
                GetLiveBlogDetailQuery(
                    optionFlags = repository.tokenProvider.get(),
                    country = repository.locale,
                    edition = edition.code,
                    id = articleId
                )
            )
            .execute()
    }
