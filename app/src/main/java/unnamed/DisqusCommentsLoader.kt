package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import unnamed.CommentApi.Companion.listPostsFullPage

/**
 * Loads a Disqus thread's comments for the commenting screen (the CommentsLoader its state calls):
 * the thread is found by its identifier ("ident:" + the content id), then its posts are listed in
 * the sort order. A thread that doesn't exist yet has no comments; posts at the flag limit are left
 * out.
 */
internal class DisqusCommentsLoader(
    private val api: CommentApi,
    private val forum: String,
    private val errorParser: ErrorResponseParser,
) : CommentsLoader {

    override suspend fun invoke(sortOrder: SortOrder, contentId: String, team: String): RequestResult<kotlinx.collections.immutable.ImmutableList<Comment>> =
        try {
            val threadId = api.findThreadId(contentId, forum, errorParser)
            if (threadId == null) {
                RequestResult.Success(persistentListOf())
            } else {
                val order = when (sortOrder) {
                    SortOrder.Newest -> "desc"
                }
                val posts: List<CommentSchema> = api.listPostsFullPage(threadId, forum, order).response.orEmpty()
                RequestResult.Success(posts.filter { it.isAtFlagLimit != true }.map { Comment(it) }.toImmutableList())
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            if (errorParser.parseError(e)?.code == DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code) {
                RequestResult.Success(persistentListOf())
            } else {
                RequestResult.Failure(ErrorState.EMPTY)
            }
        }
}

/** The Disqus id of the thread whose identifier is [contentId]; null while the content has none yet. */
internal suspend fun CommentApi.findThreadId(contentId: String, forum: String, errorParser: ErrorResponseParser): String? =
    try {
        getThreadDetails("ident:$contentId", forum).response?.id
    } catch (e: Exception) {
        // Disqus answers a thread it doesn't know with "invalid argument".
        if (errorParser.parseError(e)?.code != DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code) throw e
        null
    }
