package landaZo.core.domain.model

import android.view.View

/**
 * A comment's menu request, written from its callers (CommentDeleteDialogAction, MuteUserAction and the held
 * CommentMenuAction, ReportCommentAction, ConversationViewModel2): the comment, the view the menu hangs from, whether
 * the reader wrote it (Delete) and whether its author can be muted (Mute).
 */
data class CommentMenuData(
    val comment: Comment,
    val anchor: View?,
    val isOwner: Boolean,
    val isMutable: Boolean,
)
