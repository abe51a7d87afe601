/*
 * Turns a long press on a comment into a CLICK_BACKGROUND action for the view holder and consumes
 * the press.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class CommentLongClickListener(val viewHolder: CommentViewHolder, val comment: Comment) : View.OnLongClickListener {

  override fun onLongClick(v: View?): Boolean {
    viewHolder.onItemAction(CommentsAction(CommentsActionType.CLICK_BACKGROUND,comment))
    return true
  }

}
