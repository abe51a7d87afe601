/*
 * Groups the callbacks for a comment row. The base class holds the menu, report, block and unblock
 * handlers. Each data-class variant takes those handlers as its own underscore parameters and
 * passes them up. Equality and hashCode of the variants come only from their constructor
 * properties, so lambdas compare by reference.
 */
package unnamed

abstract class CommentActions(
    val onDotsClick: () -> Boolean,
    val onReportClick: (String, String) -> Unit,
    val onBlockClick: (String) -> Unit,
    val onUnblockClick: (String) -> Unit,
) {
    /**
     * Top-level comments add reply, see-replies, like and dislike handlers.
     */
    data class TopLevelComment(
        internal val _onDotsClick: () -> Boolean,
        internal val _onReportClick: (String, String) -> Unit,
        val onReplyClick: (String) -> Unit,
        val onSeeRepliesClick: (String) -> Unit,
        val onLikeClick: (String, CommentModel) -> Unit,
        val onDislikeClick: (String, CommentModel) -> Unit,
        internal val _onBlockClick: (String) -> Unit,
        internal val _onUnblockClick: (String) -> Unit,
    ) : CommentActions(_onDotsClick, _onReportClick, _onBlockClick, _onUnblockClick)

    /**
     * Replies have no reply or see-replies handlers, and carry an isHighlighted flag instead.
     */
    data class ReplyComment(
        internal val _onDotsClick: () -> Boolean,
        internal val _onReportClick: (String, String) -> Unit,
        val isHighlighted: Boolean,
        val onLikeClick: (String, CommentModel) -> Unit,
        val onDislikeClick: (String, CommentModel) -> Unit,
        internal val _onBlockClick: (String) -> Unit,
        internal val _onUnblockClick: (String) -> Unit,
    ) : CommentActions(_onDotsClick, _onReportClick, _onBlockClick, _onUnblockClick)
}
