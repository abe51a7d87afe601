/*
 * Sends a user's vote on a comment or reply to the comment API. On success it writes the vote into
 * the thread's cached list and returns that list. An IllegalStateException is thrown if the thread
 * has no cache entry or no signed token can be built. Request failures are reported as non-fatal
 * before being rethrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

class PostVoteUseCase(
    val postVoteApi: CommentApi,
    val cache: CommentCache,
    val userSessionProvider: AuthTokenSigner,
    val errorMapper: ErrorResponseParser,
    val logger: ErrorReporter
) {
    suspend fun postVote(voteChangePayload: VoteChangePayload): ImmutableList<Data> {
        // The cache check runs before the token is built, so a thread with no cached list fails
        // even when the user is logged in.
        val cachedData = cache.get(voteChangePayload.threadIdentifier)
            ?: throw IllegalStateException("Cache does not exist for payload: $voteChangePayload")

        val authWrapper = userSessionProvider.buildSignedToken()

        if (authWrapper != null) {
            // resolveVote on the matched comment supplies the inAppUserVote sent in the request.
            // If nothing matches, the payload is sent unchanged.
            val rootComment = cachedData.find { it.comment.id == voteChangePayload.commentId }
            val reply =
                cachedData.flatMap { it.replies() }.find { it.comment.id == voteChangePayload.commentId }
            // A matching reply takes precedence over a matching root comment
            val payloadForRequest = when {
                reply != null -> voteChangePayload.copyWithVote(inAppUserVote = reply.comment.resolveVote(voteChangePayload))
                rootComment != null -> voteChangePayload.copyWithVote(inAppUserVote = rootComment.comment.resolveVote(voteChangePayload))
                else -> voteChangePayload
            }

            try {
                val vote = when (payloadForRequest.vote) {
                    CurrentVote.UP_VOTE -> 1
                    CurrentVote.DOWN_VOTE -> -1
                    CurrentVote.NO_VOTE -> 0
                }

                val response = postVoteApi.voteOnPost(payloadForRequest.commentId, vote, authWrapper.remoteAuth)
                if (response.isResponseSuccessful()) {
                    // The cache is replaced only after a successful response, so a failed vote
                    // leaves the cached list as it was.
                    val updatedCache = applyVoteToItems(payloadForRequest, cachedData)
                    cache.put(payloadForRequest.threadIdentifier, updatedCache)
                    return updatedCache.toImmutableList()
                } else {
                    // This exception is thrown inside the try, so the catch below also reports it
                    // to the logger before rethrowing it.
                    throw createVoteException(response.code, payloadForRequest, null)
                }
            } catch (exception: Exception) {
                // The reported error carries the parsed response body when there is one; the original exception is rethrown
                val parsedError = errorMapper.parseError(exception)
                (parsedError?.let { createVoteException(parsedError.code, payloadForRequest, parsedError.response as String?) } ?: exception).let {
                    val fcNonFatalException = FcNonFatalException(
                        NonFatalErrorType.PostVoteError,
                        it.message ?: ""
                    )
                    logger.onError(fcNonFatalException, false)
                    throw exception
                }
            }
        } else {
            throw IllegalStateException("User is not logged in")
        }
    }

    companion object {
        /**
         * Builds a new list. A matching root comment keeps any earlier cached initial vote,
         * falling back to userVote, and takes the payload's vote. For example, userVote UP with
         * payload DOWN stores initial UP and user DOWN, and a later NO_VOTE still keeps UP. Every
         * other item goes through updateComment with a copy that overwrites the initial vote with
         * resolveVote.
         */
        fun applyVoteToItems(
            payload: VoteChangePayload,
            cachedData: List<Data>
        ): List<Data> = cachedData.map { data ->
            if (data.comment.id == payload.commentId) {
                data.copy(
                    comment = data.comment.copy(
                        inAppInitialVoteFromCache = data.comment.inAppInitialVoteFromCache ?: data.comment.userVote,
                        inAppUserVote = payload.vote
                    )
                )
            } else {
                data.updateComment(payload.commentId) {
                    copy(
                        inAppInitialVoteFromCache = resolveVote(payload),
                        inAppUserVote = payload.vote
                    )
                }
            }
        }

        /**
         * The code and the body are nullable and print as "null" in the message when they are
         * absent.
         */
        fun createVoteException(code: Int?, payload: VoteChangePayload, errorResponse: String?): IllegalStateException {
            return IllegalStateException("Post vote response status code: $code for $payload, with body: $errorResponse")
        }
    }
}
