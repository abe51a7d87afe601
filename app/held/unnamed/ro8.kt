/*
 * Reports a comment for the logged-in user and keeps local state in step. It takes the cached
 * comment list for the thread and calls the remote report endpoint. On success it records the uuid
 * in the reported store, rewrites the cached list and returns that list as a success result. Any
 * failure inside the call path is given a more detailed message, sent to the error reporter as a
 * non-fatal error, and then rethrown.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

internal class InternalReportComment(
    private val remoteSource: CommentApi,
    private val commentCache: StringCallback,
    private val reportedStore: SettingsStore,
    private val userSession: AuthTokenSigner,
    private val errorMapper: ErrorResponseParser,
    private val errorReporter: ErrorHandler
) {
    suspend operator fun invoke(
        threadIdentifier: DisqusThreadIdentifier,
        commentUuid: String,
        reason: CommentReportInput
    ): CommentsResult<Data> {
        // Both checks run before the try, so a missing cache entry or a logged-out user throws
        // IllegalStateException directly and is not reported.
        val sourceStates = commentCache.get(threadIdentifier)
            ?: error("Cache is empty for threadIdentifier: $threadIdentifier")
        val user = userSession.currentUser() ?: error("User is not logged in")

        return try {
            val call: ResponseWrapper = remoteSource.reportComment(
                commentUuid,
                reason.number,
                user.remoteAuth
            )
            // A non-successful status becomes an exception here, so it goes through the same catch
            // path as a thrown network failure.
            if (!call.isResponseSuccessful()) {
                error(
                    "Report comment response status code: ${call.code} for " +
                            "threadIdentifier: $threadIdentifier, commentUuid: $commentUuid, " +
                            "report reason: $reason, with body: null"
                )
            }
            // The store and the cache change only after a successful response, so a failed request
            // leaves both as they were.
            reportedStore.addReported(commentUuid)
            // The rewritten list is stored back under the same thread identifier and also returned
            // in the success result.
            successResult(updateReportedComments(commentUuid, sourceStates).also { newState ->
                commentCache.put(threadIdentifier, newState)
            })
        } catch (e: Exception) {
            // If the parser recognises the error, its code and response body go into a fresh
            // message. Otherwise the original exception's message is used.
            val parsedException = errorMapper.parseError(e)?.let {
                IllegalStateException(
                    "Report comment response status code: ${it.code} for " +
                            "threadIdentifier: $threadIdentifier, commentUuid: $commentUuid, " +
                            "report reason: $reason, with body: ${it.response}"
                )
            } ?: e
            errorReporter.report(
                FcNonFatalException(
                    CommentsNonFatalError.ReportCommentError,
                    parsedException.message.orEmpty()
                ),
                false
            )
            // The original exception is rethrown, not the parsed one, which only feeds the report.
            throw e
        }
    }

    /**
     * Keeps the list's size and order. The entry whose id matches is marked as reported, and every
     * other entry goes through updateForParent with the uuid and CommentTransform(1).
     */
    private fun updateReportedComments(
        commentUuid: String,
        commentDataStates: List<Data>
    ) = commentDataStates.map {
        if (it.data.id == commentUuid) {
            val updatedData = it.data.asReported()
            it.copy(data = updatedData)
        } else {
            it.updateForParent(commentUuid, CommentTransform(1))
        }
    }
}
