/*
 * Builds a suspend action that tracks a load-more-replies click; postId is read when it runs.
 */
package unnamed

internal fun ConversationVM.loadMoreRepliesTrackingAction(
    conversationId: String,
    replyId: String,
): suspend () -> Unit = {
    eventTracker.sendEvent(
        eventType = AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED,
        parameters = buildLoadMoreRepliesParams(conversationId, replyId, postId),
    )
}
