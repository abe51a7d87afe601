/*
 * Each click sends one SHARE action to the CommentViewHolder for the comment bound at
 * construction, with the clicked view attached as sender.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

/**
 * A click listener that invokes comment share action.
 */
internal class ShareClickListener(
    private val presenter: CommentViewHolder,
    private val comment: Comment
) : View.OnClickListener {

    override fun onClick(v: View) {
        presenter.onItemAction(CommentsAction(CommentsActionType.SHARE, comment, sender = v))
    }
}
