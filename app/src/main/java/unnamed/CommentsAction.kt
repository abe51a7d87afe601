/*
 * Carries one comment action: its type, the comment, an optional payload and an optional sender
 * view.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

data class CommentsAction(
    val commentsActionType: CommentsActionType,
    val comment: Comment,
    val payload: Any? = null,
    val sender: View? = null
)
