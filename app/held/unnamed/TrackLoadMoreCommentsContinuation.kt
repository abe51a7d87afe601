/*
 * Sends a LOAD_MORE_COMMENTS_CLICKED analytics event carrying the view model's postId.
 */
package unnamed

internal suspend fun BaseConversationViewModel.trackLoadMoreCommentsEvent() {
    sendEventUseCase.sendEvent(
        AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED,
        SendEventUseCase.AnalyticsParams(postId = postId)
    )
}
