/*
 * When invoked, sends the presenter a SHOW_MORE_REPLIES comments action for the captured comment.
 */
package unnamed

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

class ShowMoreRepliesAction2(private val presenter: CommentViewHolder3, private val comment: Comment) : () -> Unit {
    override fun invoke() {
        this.presenter.onItemAction(CommentsAction(CommentsActionType.SHOW_MORE_REPLIES, this.comment))
    }
}
