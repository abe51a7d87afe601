/*
 * Fetches a thread's most popular comments, merges them into the cached comment tree and stores
 * the merged tree back in the cache. Posts at the flag limit are dropped, and the counter callback
 * receives the number of posts that remain. On any failure it logs a non-fatal error and returns
 * the cached tree instead, rethrowing only when nothing is cached.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

internal class MostPopularCommentsRepository(
    private val api: CommentApi,
    private val threadCache: ThreadCache,
    private val commentMapper: CommentTreeBuilder,
    private val commentCounter: ActionCallback,
    private val errorMapper: ErrorResponseParser,
    private val logger: ErrorHandler
) {

    suspend fun fetchMostPopularComments(
        threadIdentifier: DisqusThreadIdentifier,
        siteId: String
    ): CommentsResult =
        try {
            val response = api.listPopularPosts(siteId)

            if (response.isResponseSuccessful) {
                val cachedComments = threadCache[threadIdentifier].orEmpty()

                val comments = response.response.orEmpty()
                    .filter { it.isAtFlagLimit != true }
                    .let { schemas ->
                        commentMapper.buildThreads(schemas).merge(cachedComments) to schemas.size
                    }.let { (commentTree, responsePostsCount) ->

                        commentCounter.onSelectedAt(threadIdentifier, responsePostsCount)

                        commentTree
                    }

                threadCache[threadIdentifier] = comments

                CommentsResult.Loaded(comments.copyOf())
            } else {
                // error throws IllegalStateException, which the catch below handles like any other
                // failure.
                error(
                    "Get most popular comments response status code: ${response.code} for thread: $threadIdentifier"
                )
            }
        } catch (ex: Exception) {

            // When the mapper recognizes an error response, the logged message carries its status
            // code; otherwise the original exception's message is logged.
            val error = when (val exception = errorMapper.parseError(ex)) {
                null -> ex
                else -> IllegalStateException(
                    "Get most popular comments response status code: ${exception.code} for thread: $threadIdentifier"
                )
            }

            logger.onError(
                FcNonFatalException(
                    NonFatalErrorType.GetMostPopularCommentsError,
                    error.message.orEmpty()
                ),
                false
            )

            // The original exception, not the rebuilt one, is rethrown when the cache is empty.
            threadCache[threadIdentifier]?.let { CommentsResult.Loaded(it.copyOf()) } ?: throw ex
        }
}
