/*
 * Bundle of event handlers for the commenting screen; every handler defaults to a no-op, so
 * callers pass only the ones they need.
 */
package unnamed

/**
 * onDotsClick alone returns a result, false by default, and the like and dislike handlers also
 * receive the CommentModel.
 */
internal data class CommentingScreenCallbacks(
    val onClearFocus: () -> Unit = {},
    val onCommentMessageChanged: (String) -> Unit = {},
    val onDotsClick: () -> Boolean = { false },
    val onReportClick: (String, String) -> Unit = { _, _ -> },
    val onReplyClick: (String) -> Unit = {},
    val onSeeRepliesClick: (String) -> Unit = {},
    val onLikeClick: (String, CommentModel) -> Unit = { _, _ -> },
    val onDislikeClick: (String, CommentModel) -> Unit = { _, _ -> },
    val onPostCommentClick: () -> Unit = {},
    val onCloseReplyClick: () -> Unit = {},
    val onNotLoggedInUserClick: () -> Unit = {},
    val tosNotAcceptedUserClicked: () -> Unit = {},
    val onBlockClick: (String) -> Unit = {},
    val onUnblockClick: (String) -> Unit = {},
)
