/*
 * Draws the vertical thread lines beside a reply in a comment list. bindReplyLines takes the
 * comment, or its ancestor if it is nested deeper, and turns on one of four line views per nesting
 * level. Each line follows the ancestor at that depth. Subclasses provide the container, the
 * binding and the ReplyFields that carry options and the action callback.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.domain.model.Comment

internal abstract class ReplyViewHolder<F : ReplyViewHolder.ReplyFields>(itemView: View, val fields: F) :
        RecyclerView.ViewHolder(itemView) {
    val onItemAction: (CommentsAction) -> Unit = fields.onItemActionListener
    val context: Context = itemView.context
    abstract val threadContainer: View
    abstract val binding: ReplyLinesBinding
    /**
     * The brand colour is resolved from resources on first access and then reused.
     */
    val brandColor by
        lazy {
            ContextCompat.getColor(context, R.color.landazo_core_brand_color)
        }

    val threadLines: LoadingAnimator = LoadingAnimator(context)

    fun bindReplyLines(originalComment: Comment) {
        var comment = originalComment
        // Lines are drawn for at most four levels; climb to the ancestor at that level.
        while (comment.depth > 4) {
            comment = comment.parent ?: break
        }
        val isReply = comment.depth >= 1
        threadContainer.isVisible = isReply
        binding.root.isVisible = isReply
        // View holders are recycled, so all four lines are reset before any line is shown.
        binding.replyLine1.invisible()
        binding.replyLine2.invisible()
        binding.replyLine3.invisible()
        binding.replyLine4.invisible()
        if (!isReply) return
        // At depth d, line k reflects the ancestor at depth k. For example, at depth 2 line1
        // follows the parent and line2 follows the comment itself.
        binding.replyLine1.isInvisible = !isLastReply(comment)
        if (comment.depth >= 2) {
            binding.replyLine1.isInvisible = !isLastReply(comment.parent)
            binding.replyLine2.isInvisible = !isLastReply(comment)
            if (comment.depth >= 3) {
                binding.replyLine1.isInvisible = !isLastReply(comment.parent?.parent)
                binding.replyLine2.isInvisible = !isLastReply(comment.parent)
                binding.replyLine3.isInvisible = !isLastReply(comment)
                if (comment.depth >= 4) {
                    binding.replyLine1.isInvisible = !isLastReply(comment.parent?.parent?.parent)
                    binding.replyLine2.isInvisible = !isLastReply(comment.parent?.parent)
                    binding.replyLine3.isInvisible = !isLastReply(comment.parent)
                    binding.replyLine4.isInvisible = !isLastReply(comment)
                }
            }
        }
    }

    internal open class ReplyFields(
        val conversationOptions: ConversationOptions,
        val onItemActionListener: (CommentsAction) -> Unit,
    )

    private companion object {
        /**
         * Returns true only for a reply with a parent when the reply is not that parent's first
         * listed reply id, or the parent still has replies left to load.
         */
        fun isLastReply(comment: Comment?): Boolean {
            if (comment == null) return false
            // You are not a reply, You are 'View more replies' item
            if (comment.isViewMoreRepliesType) return false
            // You are a reply, but not the last one
            return comment.parent?.let {
                it.repliesIds?.firstOrNull() != comment.id ||
                    it.alreadyLoadedCommentRepliesSize < it.repliesCount
            } ?: false
        }
    }
}
