/*
 * Abstract comment row holder that takes its reply-thread views from a CommentItemBinding once, at
 * construction, and keeps them as fields. getBinding and getThreadContainer pass the replyLines
 * and replyLeaf views to ReplyViewHolder, and subclasses supply bindContent.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

abstract class BaseCommentViewHolder(binding: CommentItemBinding, fields: ViewHolderArguments) :
    ReplyViewHolder<ReplyFields>(binding.root, fields) {

    val replyLeaf: ImageView = binding.replyLeaf
    val replyLines: ReplyLinesView = binding.replyLines
    val separatorView: View = binding.landazoCoreViewCommentSeparator
    val causeRemovalView: TextView = binding.landazoCoreCauseRemoval
    val viewMoreRepliesView: ViewMoreRepliesView = binding.landazoViewMoreReplies

    override fun getBinding(): ReplyLinesView = replyLines
    override fun getThreadContainer(): View = replyLeaf

    abstract fun bindContent()

    data class BindArguments(
        val commentVM: CommentViewModel,
        val position: Int,
        val isPreConversation: Boolean,
        val brandColor: Int?,
    )
}
