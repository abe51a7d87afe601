/*
 * Sends an analytics event for one comment, using the conversation id as post id and the comment's
 * own, parent and user ids.
 */
package unnamed

import landaZo.core.domain.model.Comment

suspend fun ConversationViewModel2.trackCommentEvent(
    sortOrder: SortOrder,
    comment: Comment
) {
    getSendEventUseCase.sendEvent(
        sortOrder = sortOrder,
        analyticsParams = AnalyticsParams(
            postId = conversationId,
            messageId = comment.id,
            relatedMessageId = comment.parentId,
            userId = comment.userId
        )
    )
}
