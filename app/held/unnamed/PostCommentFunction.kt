package unnamed

internal class PostCommentFunction(private val screenState: CommentingScreenState) : () -> Unit {
    override fun invoke() {
        // Nothing runs, not even tracking, unless an action is pending.
        if (screenState.pendingAction.value) {
            val threadId = screenState.threadData.threadId

            val screenType = screenState.screenType()

            // Tracked before the login gate, so the event is recorded whether or not posting
            // proceeds.
            screenState.analytics.tracker
                .track(
                    "post_comment",
                    mapOf(
                        "content_uuid" to threadId,
                        "screen_name" to screenType.screenName
                    )
                )

            // The tab-specific path is used only on the comments tab without a thread URL.
            if (screenState.isCommentsTab() && !screenState.threadUrl.value) {
                screenState.runIfLoggedIn(CommentsTabPostFunction(screenState, 0))
            } else {
                screenState.runIfLoggedIn(PostCommentFallbackFunction(screenState, 0))
            }
        }
    }
}
