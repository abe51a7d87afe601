/*
 * Dispatches an action the user picks on a comment in a conversation screen. Copy puts the text of
 * the first content item on the clipboard. Reply and share go to the view model's commentsView.
 * Every other type is sent to commentsView as an OnCommentAction event that carries the context,
 * the action and the conversation theme.
 */
package unnamed

import android.content.Context
import landaZo.core.domain.appenum.CommentsActionType

class CommentActionHandler2(
    val owner: ConversationFragment,
    val context: Context,
) : (CommentsAction) -> Unit {
    override fun invoke(action: CommentsAction) {
        val commentsActionType = action.commentsActionType
        val comment = action.comment
        when (commentsActionType) {
            CommentsActionType.COPY_MESSAGE_TEXT -> {
                val content = comment.content.firstOrNull()?.text
                // Blank or missing text leaves the clipboard unchanged, and the clip is created
                // without a label.
                if (!content.isNullOrBlank()) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText(null, content))
                }
            }
            CommentsActionType.REPLY -> {
                owner.viewModel.commentsView.let {
                    it.send(
                        NewsEvent.OnReplyClicked(owner.args, comment)
                    )
                }
            }
            // Share sends no event; it calls onCommentSelected directly.
            CommentsActionType.SHARE -> {
                owner.viewModel.commentsView.onCommentSelected(comment)
            }
            else -> {
                val viewModel = owner.viewModel
                viewModel.commentsView
                    .send(
                        NewsEvent.OnCommentAction(
                            context,
                            action,
                            owner.conversationOptions.theme
                        )
                    )
            }
        }
    }
}
