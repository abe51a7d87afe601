/*
 * Binds a reply row to the reply view holder base. It gives the base the thread container view and
 * the reply lines binding from the inflated layout.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import landaZo.common.options.ConversationOptions
import landaZo.core.R

class CommentReplyViewHolder(
    private val binding: ReplyItemBinding,
    conversationOptions: ConversationOptions,
    commentsActionCallBack: (CommentsAction) -> Unit,
) :
    ReplyViewHolder<ReplyViewHolder.ReplyFields>(
        binding.root,
        ReplyViewHolder.ReplyFields(conversationOptions, commentsActionCallBack)
    ) {
    /**
     * Resolved on first read only, so context must be available by then.
     */
    private val brandColor by lazy {
        ContextCompat.getColor(context, R.color.landazo_core_brand_color)
    }

    override fun getThreadContainer(): View = binding.replyLeaf

    override fun getBinding(): ReplyLinesBinding = binding.replyLines
}
