/*
 * Forwards a click on a comment's user name to the presenter as a CALL_USER_NAME action that
 * carries the comment and the clicked view.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class UserNameClickListener(
  val presenter: CommentViewHolder, val comment: Comment
) : View.OnClickListener {
  override fun onClick(view: View) {
    presenter.onItemAction(
        CommentsAction(CommentsActionType.CALL_USER_NAME, comment, sender = view)
      )
  }
}
