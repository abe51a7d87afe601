/*
 * Returns a suspend action that sends LOGIN_CLICKED with postId() and the comment-sign-up target
 * type.
 */
package unnamed

fun CommentCreationVM.trackLoginClickCoroutine(): suspend () -> Unit = {
    sendEventUseCase().sendEvent(
        eventName = SortOrder.LOGIN_CLICKED,
        analyticsParams = SendEventUseCase.AnalyticsParams(
            postId = postId(),
            targetType = "comment-sign-up"
        )
    )
}
