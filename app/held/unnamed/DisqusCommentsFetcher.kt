/*
 * Fetches one page of a thread's comments on the IO dispatcher and wraps the result in a
 * DataResult. The sort mode chooses the call: best-first uses fetchComments, while newest-first
 * and oldest-first use fetchCommentReplies with "desc" or "asc".
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.withContext

class DisqusCommentsFetcher(
    private val repository: CommentsDataSource,
    private val dispatchers: CoroutineDispatchers,
) : ResourceFetcher {

    override suspend fun fetch(
        commentSortMode: CommentSortMode,
        threadId: String,
        commentCursor: String,
    ): DataResult<ImmutableList<Data>, FetchError> = withContext(dispatchers.io()) {
        try {
            // Each branch builds a DisqusThreadIdentifier from threadId and passes the cursor
            // unchanged, and only the response's comments list is kept.
            val comments = when (commentSortMode) {
                CommentSortMode.BEST_TO_WORST -> repository.fetchComments(
                    DisqusThreadIdentifier(threadId),
                    commentCursor
                )

                CommentSortMode.NEWEST_TO_OLDEST -> repository.fetchCommentReplies(
                    DisqusThreadIdentifier(
                        threadId
                    ), commentCursor, "desc"
                )

                CommentSortMode.OLDEST_TO_NEWEST -> repository.fetchCommentReplies(
                    DisqusThreadIdentifier(
                        threadId
                    ), commentCursor, "asc"
                )
            }.comments
            DataResult.Success(comments)
        } catch (e: Exception) {
            // Every Exception maps to FetchError.Unknown, so callers cannot tell one failure cause
            // from another.
            DataResult.Error(FetchError.Unknown)
        }
    }
}
