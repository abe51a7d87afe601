package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import unnamed.FetchOptions as RetryPolicy

/**
 * Runs the live blog query through the repository's paginator, tagged as DetailLiveBlog.
 */
internal suspend fun FcApiEditorialRepository.getLiveBlogArticleDetail(
    edition: Edition,
    articleId: String
) =
    paginator.fetch(
        LiveBlogArticleDetailLambda(edition, this, articleId),
        RetryPolicy(1),
        GraphqlClient.Operation.DetailLiveBlog,
        1
    )
