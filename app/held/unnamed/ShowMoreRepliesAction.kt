/*
 * Click action that sends a SHOW_MORE_REPLIES CommentsAction for the comment to onAction, with the
 * view holder's root view as sender.
 */
package unnamed

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

class ShowMoreRepliesAction(
    private val onAction: (CommentsAction) -> Unit,
    private val comment: Comment,
    private val viewModel: CommentReplyViewHolder
) : Function0<Unit> {
    override fun invoke() = onAction(
        CommentsAction(CommentsActionType.SHOW_MORE_REPLIES, comment, sender = viewModel.binding.root)
    )
}
