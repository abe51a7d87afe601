/*
 * Posts a reply to a Disqus thread on the IO dispatcher and turns the repository's outcome into a
 * DataResult: the comment list on success, or a FetchError.
 */
package unnamed

import kotlinx.coroutines.withContext

class ReplyToDisqusComment(
    private val repository: ScoresRemoteSource,
    private val dispatchers: CoroutineDispatchers,
    private val authState: TextInputController
) : RemoteFetcher {

    override suspend fun execute(text: String, threadId: String, name: String, email: String): DataResult<ImmutableList<Data>, FetchError> =
        withContext(this.dispatchers.io) {
            return@withContext try {
                // A blank auth value ends with NotLoggedIn before any request is made.
                if (authState.isValueBlank()) {
                    return@withContext DataResult.Error(FetchError.NotLoggedIn)
                }
                // Success becomes a persistent list, and AlreadyPosted and Failure map to the
                // matching errors.
                when (val result: CommentCreator.Result<List<Data>> = this@ReplyToDisqusComment.repository.fetchPage(text, DisqusThreadIdentifier(threadId = threadId), email, name)) {
                    is CommentCreator.Result.Success -> DataResult.Success(result.items.toPersistentList())
                    is CommentCreator.Result.AlreadyPosted -> DataResult.Error(FetchError.AlreadyPosted)
                    is CommentCreator.Result.Failure -> DataResult.Error(FetchError.Failure)
                }
            } catch (e: Exception) {
                // Any exception thrown here, including one from the repository, becomes Failure
                // instead of propagating.
                DataResult.Error(FetchError.Failure)
            }
        }
}
