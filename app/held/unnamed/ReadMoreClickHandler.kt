/*
 * Reports a READ_MORE action for its comment to the view holder, but only when the text is not
 * selectable.
 */
package unnamed

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

class ReadMoreClickHandler(val viewModel: CommentViewHolder2, val comment: Comment) :
    (Boolean) -> Unit {
    override fun invoke(selectableText: Boolean) {
        if (selectableText.not()) {
            viewModel.commentActionCallback(CommentsAction(CommentsActionType.READ_MORE, comment))
        }
    }
}
