/*
 * Handles the post-comment action. For a valid draft, it records a post_comment analytics event
 * with the thread id and screen name. It then passes a posting function to
 * onActionIfUserHasToosOrIsLoggedIn. The comments tab with no thread URL gets
 * CommentsTabPostFunction, and every other case gets PostCommentFallbackFunction.
 */
package unnamed

internal class PostCommentFunction(private val screenState: CommentingScreenState) : () -> Unit {
    override fun invoke() {
        // Nothing runs, not even tracking, unless the draft is valid.
        if (screenState.draftValidation.value == InputTextState.Valid) {
            val threadId = screenState.threadData.threadId

            val screenType = screenState.screenType()

            // The event is sent before the gated call, so it is recorded whatever the gate then
            // does.
            screenState.feedbackSender.analytics
                .trackEvent(
                    "post_comment",
                    mapOf(
                        "content_uuid" to threadId,
                        "screen_name" to screenType.screenName
                    )
                )

            if (screenState.isCommentsTab() && screenState.threadUrl.value == null) {
                screenState.onActionIfUserHasToosOrIsLoggedIn(CommentsTabPostFunction(screenState, 0))
            } else {
                screenState.onActionIfUserHasToosOrIsLoggedIn(PostCommentFallbackFunction(screenState, 0))
            }
        }
    }
}
