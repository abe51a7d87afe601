package landaZo.core.domain.model

import android.view.View

/**
 * A comment's menu request for its callers (CommentDeleteDialogAction, MuteUserAction, ReportCommentAction,
 * the held CommentMenuAction and ConversationViewModel2): the comment, the view the menu hangs from, whether
 * the reader wrote it (Delete) and whether its author can be muted (Mute).
 */
data class CommentMenuData(
    val comment: Comment,
    val anchor: View?,
    val isOwner: Boolean,
    val isMutable: Boolean,
)
