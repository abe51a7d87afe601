/*
 * Long-click listener on a comment row that sends a COPY_MESSAGE_TEXT action for its comment to
 * the owning view holder.
 */
package unnamed

import android.view.View

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class CommentCopyLongClickListener(
    private val owner: CommentViewHolder,
    private val comment: Comment,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.onItemAction(CommentsAction(CommentsActionType.COPY_MESSAGE_TEXT, comment))
        // Returning false leaves the long click unconsumed, so other long-click handling on the
        // view can still run.
        return false
    }
}
