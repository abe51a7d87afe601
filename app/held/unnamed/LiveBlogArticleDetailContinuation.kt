package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

/**
 * Runs the live blog query through graphqlClient, tagged as DetailLiveBlog.
 */
internal suspend fun FcApiEditorialRepository.getLiveBlogArticleDetail(
    edition: Edition,
    articleId: String
) =
    graphqlClient.fetch(
        LiveBlogArticleDetailLambda(edition, this, articleId),
        RetryPolicy(1),
        GraphqlClient.Operation.DetailLiveBlog,
        1
    )
