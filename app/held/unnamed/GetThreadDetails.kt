/*
 * Turns the comment API's thread-details call into a three-way result. fetchThreadDetails queries
 * with "ident:" plus the identifier's uuid and uses settings.getSubtitle() as the accept version.
 * It writes the returned thread id to threadCache under the identifier. Failures are passed to
 * errorMapper: a MISSING_OR_INVALID_ARGUMENT code gives Empty, and anything else gives an Error
 * that is also logged. The companion builds the IllegalStateException used for both unexpected
 * responses and parsed error bodies.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentThread
import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads thread details by identifier and caches the returned thread id for it. Every failure,
 * including a non-success response, comes back as a result, never a throw. Cancellation of the
 * calling coroutine is propagated.
 */
class GetThreadDetails(
    private val commentsApi: CommentApi,
    private val settings: Titled,
    private val threadCache: StringStore,
    private val errorMapper: ErrorResponseParser,
    private val logger: ErrorHandler,
) {
    suspend fun fetchThreadDetails(identifier: DisqusThreadIdentifier): ThreadDetailsResult {
        try {
            val response = commentsApi.getThreadDetails(
                thread = "ident:${identifier.getUuid()}",
                acceptVersion = settings.getSubtitle(),
            )
            // A success flag with a null body counts as failure: the exception thrown here is
            // caught below and goes through errorMapper like any other.
            return when {
                (response.isResponseSuccessful && response.response != null) -> {
                    // If the body has no id, caching is skipped but Success is still returned.
                    response.response?.id?.let { commentsThreadId ->
                        threadCache.write(identifier, commentsThreadId)
                    }
                    ThreadDetailsResult.Success(response.response!!)
                }

                else ->
                    throw createUnexpectedStatusException(
                        thread = identifier,
                        statusCode = response.code,
                        responseBody = response.response.toString(),
                    )
            }
        } catch (ex: CancellationException) {
            // Rethrown before the generic catch so that cancellation never becomes an Error
            // result.
            throw ex
        } catch (ex: Exception) {
            val errorResponse = errorMapper.parseError(ex)
            return when {
                (errorResponse?.code == DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code) ->
                    ThreadDetailsResult.Empty

                else -> {
                    // When errorMapper returns a body, an exception built from its code and
                    // response replaces ex; otherwise ex itself is wrapped. Either way its message
                    // is logged as a non-fatal with false passed.
                    ThreadDetailsResult.Error(
                        errorResponse?.let {
                            createUnexpectedStatusException(
                                thread = identifier,
                                statusCode = it.code,
                                responseBody = it.response as String?,
                            )
                        } ?: ex,
                    ).also {
                        logger.onError(
                            FcNonFatalException(CommentsNonFatalType.GetThreadDetailsError, it.throwable.message.orEmpty()),
                            false,
                        )
                    }
                }
            }
        }
    }

    sealed class ThreadDetailsResult {
        data class Success(val data: CommentThread) : ThreadDetailsResult()
        object Empty : ThreadDetailsResult()
        data class Error(val throwable: Throwable) : ThreadDetailsResult()
    }

    companion object {
        /**
         * Both statusCode and responseBody may be null and then appear as "null" in the message.
         */
        fun createUnexpectedStatusException(
            thread: DisqusThreadIdentifier,
            statusCode: Int?,
            responseBody: String?,
        ): IllegalStateException = IllegalStateException(
            "Thread details response status code: $statusCode for thread: $thread, " +
                "responseBody: $responseBody",
        )
    }
}
