/*
 * Posts a comment to a Disqus thread and keeps the locally cached comment tree in step with it.
 * createComment first resolves the remote thread id. It tries the stored id, then a fetch, and
 * creates the thread only when the id is blank. It then requires a signed user token and calls the
 * remote API. On success it inserts the returned comment into the cached tree, stores that tree
 * and notifies a callback. Failures other than cancellation are reported as non-fatal without an
 * error screen and mapped to AlreadyPosted or Failure.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.coroutines.cancellation.CancellationException

class CommentCreator(
    val commentRemote: CommentApi,
    val commentCache: CommentCache,
    val commentMapper: CommentTreeBuilder,
    val userProvider: AuthTokenSigner,
    val authRepository: DisqusRemoteThreadId,
    val commentsRefresher: ActionCallback,
    val userSessionRepository: CreateThreadRepository,
    val errorMapper: ErrorResponseParser,
    val errorReporter: ErrorHandler,
) {
    /**
     * Failure covers any handled error, AlreadyPosted only a duplicate-comment rejection, and
     * Success carries the updated tree.
     */
    sealed class Result {
        object Failure : Result()

        object AlreadyPosted : Result()

        data class Success(val data: f3c<Data>) : Result()
    }

    suspend fun createComment(
        postId: String,
        threadId: DisqusThreadIdentifier,
        text: String,
        parentCommentId: String?,
    ): Result {
        return try {
            var localThreadId = authRepository.threadRepository.findThreadId(threadId)
            // fetchThreadId runs only when the stored id is null; a blank id, not null, instead
            // leads to thread creation below.
            localThreadId = localThreadId ?: authRepository.fetchThreadId(true, threadId)
            // A missing token throws a plain Exception, which the catch block turns into Failure
            // unless the error mapper recognises it.
            val user = userProvider.buildSignedToken() ?: throw Exception("User is not logged in")
            val remoteThreadId =
                if (localThreadId.isBlank()) {
                    when (val createThreadResult = userSessionRepository.createThread(threadId, postId)) {
                        is CreateThreadResult.Success -> createThreadResult.createThreadResponse.id.orEmpty()
                        // A Loading outcome is treated as a failure with the not-logged-in
                        // message; a created thread with a null id yields an empty remote id.
                        CreateThreadResult.Loading -> throw Exception("User is not logged in")
                        is CreateThreadResult.Error -> throw createThreadResult.throwable
                    }
                } else {
                    localThreadId
                }
            val response =
                commentRemote.createPost(
                    threadId = remoteThreadId,
                    text = text,
                    token = user.remoteAuth,
                    parentId = parentCommentId,
                )

            // The cache is read only after the network call, and a missing tree is treated as
            // empty before the reply is inserted.
            val currentTree = commentCache.getComments(threadId).orEmpty()
            // A success flag and a non-null body are both required; otherwise the status code and
            // body text go into the error thrown to the catch block.
            if (response.isResponseSuccessful && response.response != null) {
                val updatedTree = commentMapper.insertReply(currentTree, response.response as CommentSchema)
                commentCache.putComments(threadId, updatedTree)
                // The callback runs only after the cache holds the updated tree.
                commentsRefresher.onSelected(threadId)
                Result.Success(u22.d(updatedTree))
            } else {
                throw createResponseError(
                    statusCode = response.code,
                    threadId = threadId,
                    text = text,
                    parentCommentId = parentCommentId,
                    errorBody = response.response.toString(),
                )
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so that it is neither reported nor turned into Failure.
            if (exception is CancellationException) throw exception
            val errorResponse = errorMapper.parseError(exception)
            // When the mapper extracts an error response, its code and body replace the original
            // message; otherwise the original exception is reported unchanged.
            val finalException =
                errorResponse?.let {
                    val errorBody = errorResponse.response as String?
                    createResponseError(
                        statusCode = errorResponse.code,
                        threadId = threadId,
                        text = text,
                        parentCommentId = parentCommentId,
                        errorBody = errorBody,
                    )
                } ?: exception
            errorReporter.onError(
                exception =
                    FcNonFatalException(
                        ErrorScreenConstants.CreateCommentError,
                        finalException.message.orEmpty(),
                    ),
                showErrorScreen = false,
            )
            // AlreadyPosted needs both the missing-or-invalid-argument code and this phrase in the
            // message; that code with any other message gives Failure.
            if (errorResponse?.code == DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code &&
                finalException.message.orEmpty().contains(
                    other = "already made this comment",
                )
            ) {
                Result.AlreadyPosted
            } else {
                Result.Failure
            }
        }
    }

    /**
     * Builds, but does not throw, an IllegalStateException whose message joins these values; null
     * values appear as the text "null" through append.
     */
    fun createResponseError(
        statusCode: Int?,
        threadId: DisqusThreadIdentifier,
        text: String,
        parentCommentId: String?,
        errorBody: String?,
    ): IllegalStateException {
        return IllegalStateException(
            buildString {
                append("Create comment response status code: ")
                append(statusCode)
                append(" for ")
                append(threadId)
                append(", commentText: ")
                append(text)
                append(", parentCommentId: ")
                append(parentCommentId)
                append(", with body: ")
                append(errorBody)
            },
        )
    }
}
