/*
 * Click listener that reports a CLICK_ON_URL comment action, carrying the comment and its
 * content's url, to the reply view holder.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content

private class CommentUrlClickListener(
    private val holder: ReplyViewHolder,
    private val comment: Comment,
    private val content: Content
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemAction(CommentsAction(CommentsActionType.CLICK_ON_URL, comment, content.url))
    }
}
