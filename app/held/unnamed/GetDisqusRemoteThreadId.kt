/*
 * Fetches thread details from the remote source and returns the thread's id. If the thread is
 * absent or its id is null, it returns an empty string, provided checkState returns. Every
 * exception is rethrown, and a non-fatal error carrying the thread id is logged first when the
 * message matches one of the two checkState texts.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

class GetDisqusRemoteThreadId(
    private val threadRepository: StringStore,
    private val remoteDataSource: GetThreadDetails,
    private val logger: ErrorReporter,
) {
    suspend fun getIdFromRemote(
        isRemote: Boolean,
        threadId: DisqusThreadIdentifier
    ): String =
        try {
            // An Error result rethrows its throwable, and the catch below then handles it like any
            // other exception.
            when (val response = remoteDataSource.fetchThreadDetails(threadId)) {
                is GetThreadDetails.ThreadDetailsResult.Success -> {
                    // With a null id, checkState runs, and let discards its result in favour of an
                    // empty string.
                    response.thread.id ?: checkState("Thread is null", isRemote).let { "" }
                }
                GetThreadDetails.ThreadDetailsResult.Empty -> {
                    checkState("Thread does not exist", isRemote)
                    ""
                }
                is GetThreadDetails.ThreadDetailsResult.Error -> throw response.throwable
            }
        } catch (exception: Exception) {
            // Matching is on the exact message text, so these strings must stay identical to those
            // passed to checkState above; any other message is rethrown without logging.
            when (exception.message) {
                "Thread does not exist" -> logger.onError(FcNonFatalException(NonFatalErrorType.GetThreadDetailsError, "Get remote thread id, thread doesn't exist for id: $threadId"), false)
                "Thread is null" -> logger.onError(FcNonFatalException(NonFatalErrorType.GetThreadDetailsError, "Get remote thread id, disqus thread id is null for id: $threadId"), false)
            }
            throw exception
        }
}
