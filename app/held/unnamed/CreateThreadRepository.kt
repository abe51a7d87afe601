/*
 * Creates a remote discussion thread and wraps the outcome in a sealed result. It first asks
 * threadIdProvider for a signed token, then calls threadApi with the name, the thread's uuid, the
 * token's remoteAuth and both layouts from threadConfig. On success it caches the returned id. Any
 * failure is mapped, reported as non-fatal and returned as Error.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CreateThreadResponse
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

class CreateThreadRepository(
        val threadApi: DisqusThreadApi,
        val threadConfig: DisqusThreadConfig,
        val threadCache: DisqusThreadCache,
        val threadIdProvider: SignedTokenProvider,
        val exceptionMapper: ResponseExceptionMapper,
        val errorReporter: ErrorReporter,
    ) {

    sealed class CreateThreadResult {
        object Loading : CreateThreadResult()
        data class Success(val createThreadResponse: CreateThreadResponse) : CreateThreadResult()
        data class Error(val throwable: Throwable) : CreateThreadResult()
    }

    suspend fun createThread(thread: DisqusThread, threadName: String): CreateThreadResult {
        // When buildSignedToken returns null, no request is sent and the call returns Loading
        // instead of Success or Error.
        return threadIdProvider.buildSignedToken()?.let {
            try {
                val responseWrapper = threadApi.createThread(
                    threadName,
                    thread.uuid,
                    it.remoteAuth,
                    threadConfig.getPrimaryLayout(),
                    threadConfig.getSecondaryLayout(),
                )
                // A successful status with a null body also counts as a failure. The exception
                // thrown here is caught below, so it is reported like any other error.
                if (!responseWrapper.isResponseSuccessful() || responseWrapper.response == null) {
                    throw createThreadResponseStatusCodeException(
                        responseWrapper.code,
                        responseWrapper.response.toString(),
                        thread,
                        threadName
                    )
                }
                val response = responseWrapper.response as CreateThreadResponse
                // The cache is written only when the response has an id. A null id still yields
                // Success.
                response.id?.let { id -> threadCache.write(thread, id) }
                CreateThreadResult.Success(response)
            } catch (error: Exception) {
                // When parseError recognises the error, it is rebuilt with the wrapper's code and
                // body. Otherwise the original exception is reported and returned unchanged.
                val throwable = exceptionMapper.parseError(error)?.let { wrapper ->
                    createThreadResponseStatusCodeException(
                        wrapper.code,
                        wrapper.response.toString(),
                        thread,
                        threadName
                    )
                } ?: error
                errorReporter.onError(
                    FcNonFatalException(
                        FcNonFatalErrorType.CreateThreadError,
                        throwable.message.orEmpty()
                    ),
                    false,
                )
                CreateThreadResult.Error(throwable)
            }
        } ?: CreateThreadResult.Loading
    }

    companion object {
        /**
         * A null status code appears as "null" in the message.
         */
        @JvmStatic
        fun createThreadResponseStatusCodeException(
            statusCode: Int?,
            responseBody: String,
            thread: DisqusThread,
            threadName: String
        ): IllegalStateException = IllegalStateException(
            "Create thread response status code: $statusCode for thread: $thread, " +
                    "threadName: $threadName, responseBody: $responseBody"
        )
    }
}
