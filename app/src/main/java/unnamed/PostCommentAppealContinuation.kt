package unnamed

import landaZo.core.data.remote.model.requests.AppealRequest

/**
 * Posts an appeal for the given comment.
 */
suspend fun AppealRepository.postCommentAppeal(
    spotId: String,
    commentId: String,
    reason: String,
    message: String,
) = remoteDataSource.appealService.postAppeal(
    spotId,
    AppealRequest(messageId = commentId, reason = reason, message = message)
)
