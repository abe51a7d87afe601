/*
 * Serves a comment thread's reads and writes by routing each call to an injected collaborator,
 * with DataFetcher calls delegated wholesale to commentDataSource. Both read paths first resolve a
 * non-blank thread id through the private helper, which creates the thread and returns an empty
 * result when no id exists yet. Posting a comment and posting a reply share one createComment call
 * and differ only in the parent id passed.
 */
package unnamed

class DisqusCommentsFacade(
    private val disqusApi: CommentCreator,
    private val commentDataSource: CommentReporter,
    private val threadRepository: ThreadRepository,
    private val syncRecorder: SyncRecorder,
    private val reactionRepository: PostVoteUseCase,
    private val popularCommentsSource: MostPopularCommentsRepository,
    private val threadIdRegistry: CreateThreadRepository,
    private val threadIdProvider: DisqusRemoteThreadId,
) : CommentsDataSource,
    DataFetcher by commentDataSource,
    ScoresRemoteSource,
    PageFetcher,
    CommentsPostable,
    CommentsLoader {

    /**
     * Loads the most popular comments for the thread; paginationToken reaches only createThread,
     * which runs when no thread id resolves.
     */
    override suspend fun fetchComments(
        threadIdentifier: DisqusThreadIdentifier,
        paginationToken: String
    ): CommentsResult = tryToFetchThreadIdAndCreateNewOnFailure(
        threadIdentifier,
        paginationToken
    ) { threadId ->
        popularCommentsSource.fetchMostPopularComments(threadIdentifier, threadId)
    }

    override suspend fun sync(threadIdentifier: DisqusThreadIdentifier) {
        syncRecorder.record(threadIdentifier)
    }

    /**
     * Replies come from threadRepository, keyed by rootPostId, once a thread id resolves.
     */
    override suspend fun fetchCommentReplies(
        threadIdentifier: DisqusThreadIdentifier,
        paginationToken: String,
        rootPostId: String
    ): CommentsResult = tryToFetchThreadIdAndCreateNewOnFailure(
        threadIdentifier,
        paginationToken
    ) { threadId ->
        threadRepository.fetchComments(threadIdentifier, rootPostId)
    }

    /**
     * A null parent id makes this a top-level comment, unlike postReply.
     */
    override suspend fun postComment(
        threadIdentifier: DisqusThreadIdentifier,
        threadId: String,
        message: String
    ) = disqusApi.createComment(threadId, threadIdentifier, message, null)

    override suspend fun postVote(request: VoteRequest) = reactionRepository.vote(request)

    override suspend fun postReply(
        threadId: String,
        threadIdentifier: DisqusThreadIdentifier,
        message: String,
        parentId: String
    ) = disqusApi.createComment(threadId, threadIdentifier, message, parentId)

    // Uses the cached thread id, else the remote one; a blank id means the thread is created instead.
    private suspend fun tryToFetchThreadIdAndCreateNewOnFailure(
        threadIdentifier: DisqusThreadIdentifier,
        paginationToken: String,
        block: suspend (String) -> CommentsResult
    ) = (threadIdProvider.threadRepository.findThreadId(threadIdentifier)
        ?: threadIdProvider.getIdFromRemote(true, threadIdentifier))
    .takeUnless { it.isBlank() }
            .let {
                // Null here means both lookups gave nothing or only a blank id.
                if (it == null) {
                    when (val result =
                        threadIdRegistry.createThread(
                            threadIdentifier,
                            paginationToken
                        )) {
                        is CreateThreadResult.Error -> throw result.throwable
                        // Loading and Success both yield an empty list, so a newly created thread
                        // shows no comments on this call; only Error propagates, as its throwable.
                        CreateThreadResult.Loading,
                        is CreateThreadResult.Success -> CommentsResult(
                            ImmutableList.empty()
                        )
                    }
                } else {
                    block(it)
                }
            }

}
