/*
 * Composable body for one page of a two-page commenting screen. It casts its untyped arguments and
 * renders either the comments section or the replies section with the shared callbacks, wrapping
 * each branch in its own composer group.
 */
package unnamed

/**
 * Page content: page 0 shows the comments section, any other page the replies section.
 */
class DualSectionContent(
    val comments: ListState<Data>,
    val isOwner: Boolean,
    val isBlocked: Boolean,
    val areActionsLoading: Boolean,
    val callbacks: CommentingScreenCallbacks,
    val replies: ListState<Comment2>,
) : QuadFunction {
    override fun applyQuad(
        any: Any?,
        any2: Any,
        any3: Any,
        any4: Any,
    ): Any {
        // The second argument carries the page index and the third the active Composer; the first
        // argument is not read.
        val v = (any2 as Number).toInt()
        val composer = any3 as Composer
        (any4 as Number).toInt()
        if (v == 0) {
            // Each branch has its own group key, so the composer can tell the comments content
            // from the replies content when the page changes. Each startGroup is closed by its
            // matching endGroup before returning.
            composer.startGroup(1606948355)
            commentsSection(
                comments = this.comments,
                isOwner = this.isOwner,
                isBlocked = this.isBlocked,
                areActionsLoading = this.areActionsLoading,
                onClick = this.callbacks.onDotsClick,
                onReportClick = this.callbacks.onReportClick,
                onReplyClick = this.callbacks.onReplyClick,
                onSeeRepliesClick = this.callbacks.onSeeRepliesClick,
                onLikeClick = this.callbacks.onLikeClick,
                onDislikeClick = this.callbacks.onDislikeClick,
                onBlockClick = this.callbacks.onBlockClick,
                onUnblockClick = this.callbacks.onUnblockClick,
                composer = composer,
                (0 shl 3),
                (0)
            )
            composer.endGroup()
        } else {
            composer.startGroup(1608027775)
            // Replies get the same callbacks except the reply and see-replies ones, and
            // onDotsClick is passed in as onMoreClick.
            repliesSection(
                replies = this.replies,
                onMoreClick = this.callbacks.onDotsClick,
                onReportClick = this.callbacks.onReportClick,
                onLikeClick = this.callbacks.onLikeClick,
                onDislikeClick = this.callbacks.onDislikeClick,
                onBlockClick = this.callbacks.onBlockClick,
                onUnblockClick = this.callbacks.onUnblockClick,
                composer = composer,
                (0 shl 3)
            )
            composer.endGroup()
        }
        // The lambda produces Unit as its result.
        return kotlin.Unit
    }
}
