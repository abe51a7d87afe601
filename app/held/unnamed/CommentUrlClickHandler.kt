/*
 * Turns a URL click inside a comment into a CLICK_ON_URL CommentsAction carrying the comment and
 * URL, then passes it to the owner's onItemAction.
 */
package unnamed

import kotlin.jvm.functions.Function1
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class CommentUrlClickHandler(
    val owner: CommentViewHolder2,
    val comment: Comment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val action = CommentsAction(
            CommentsActionType.CLICK_ON_URL, comment, url
        )
        owner.onItemAction.invoke(action)
    }
}
