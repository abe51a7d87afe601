/*
 * Reports a comment as viewed through its holder, but only if the holder's view is still attached.
 */
package unnamed

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class MarkViewedAction(
    val holder: CommentViewHolder,
    val comment: Comment
) : Function0<Unit> {

    override fun invoke() {
        if (holder.itemView.isAttachedToWindow) {
            holder.onItemAction(CommentsAction(CommentsActionType.MARK_AS_VIEWED, comment))
        }
    }
}
