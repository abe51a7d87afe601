package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.view.rankview.VoteButton

/** How CommentsAdapter shows its rows: whether a comment's row links to its replies. */
data class AdapterConfig(val repliesEnabled: Boolean = true)

/**
 * The comment rows of the conversation and thread screens: each comment with its author and text
 * and, where it has replies, a "View N replies" link that sends SHOW_MORE_REPLIES to [onAction];
 * the next-page marker shows the loader row and the full-conversation ad marker the ad container.
 * A row's reply, like, dislike, share and more (report) controls call the conversation's row listeners
 * ([CommentRowActionListener]s); where a screen hands over none (the thread), they go to [onAction].
 */
class CommentsAdapter(
    private val onAction: (CommentsAction) -> Unit,
    val conversationOptions: ConversationOptions,
    listener3: Any?,
    private val config: AdapterConfig,
    vararg listeners: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rowListeners = listeners.filterIsInstance<CommentRowActionListener>().associateBy { it.type }
    var adContainer: FrameLayout? = null
    var imagesEnabled = false
    var isCompactMode = false
    val commentListManager = CommentListManager()

    /** The rows shown, in order. */
    class CommentListManager {
        private var rows: List<CommentItem> = emptyList()
        fun items(): List<CommentItem> = rows
        internal fun set(items: List<CommentItem>) { rows = items }
    }

    fun submitList(items: List<CommentItem?>, imagesEnabled: Boolean) {
        this.imagesEnabled = imagesEnabled
        commentListManager.set(items.filterNotNull())
        notifyDataSetChanged()
    }

    fun containsComment(comment: Comment): Boolean = commentListManager.items().any { it.comment.id == comment.id }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = commentListManager.items().size

    override fun getItemViewType(position: Int): Int {
        val comment = commentListManager.items()[position].comment
        return when {
            comment === Comment.NEXT_PAGE_LOADING_MARKER -> TYPE_LOADER
            comment.id == Comment.FULL_CONV_AD_MARKER.id -> TYPE_AD
            else -> TYPE_COMMENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOADER -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.landazo_core_item_loader, parent, false)) {}
            TYPE_AD -> object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
            else -> CommentRow(CommentItemBinding.inflate(inflater, parent as RecyclerView))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = commentListManager.items()[position].comment
        when (holder) {
            is CommentRow -> holder.bind(comment)
            else -> if (getItemViewType(position) == TYPE_AD) {
                val slot = holder.itemView as FrameLayout
                slot.removeAllViews()
                adContainer?.let { ad -> (ad.parent as? ViewGroup)?.removeView(ad); slot.addView(ad) }
            }
        }
    }

    /**
     * A comment's row: the tree's row layout (landazo_core_item_comment) through its view binding CommentItemBinding.
     * The like and dislike VoteButtons show the reader's vote and report a toggle to the row's listener, as the held
     * CommentViewHolder wires them (the listener is cleared before the state is set, so a bind sends nothing).
     */
    private inner class CommentRow(private val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val footer = binding.footerInfo

        init {
            footer.landazoCoreCbLike.setIcon(R.drawable.landazo_core_ic_vote_like)
            footer.landazoCoreCbDislike.setIcon(R.drawable.landazo_core_ic_vote_dislike)
        }

        private fun send(type: CommentsActionType, comment: Comment, sender: View) =
            rowListeners[type]?.invoke(comment, sender) ?: onAction(CommentsAction(type, comment, sender = sender))

        private fun wire(view: View, type: CommentsActionType, comment: Comment) = view.setOnClickListener { send(type, comment, it) }

        private fun wireVote(button: VoteButton, type: CommentsActionType, state: LikeState, comment: Comment) {
            button.setOnCheckedChangeListener(null)
            button.isChecked = comment.rank?.rankedByCurrentUser == state.state
            button.setOnCheckedChangeListener { send(type, comment, button) }
        }

        fun bind(comment: Comment) {
            binding.userInfo.landazoCoreName.text = comment.commentUser?.displayName ?: comment.commentUser?.userName.orEmpty()
            binding.textContent.landazoCoreTextContent.text = comment.content.mapNotNull { it.text }.joinToString("\n")
            footer.landazoCoreLikesCount.text = comment.rank?.ranksUp?.takeIf { it > 0 }?.toString().orEmpty()
            footer.landazoCoreDislikesCount.text = comment.rank?.ranksDown?.takeIf { it > 0 }?.toString().orEmpty()
            wire(footer.landazoCoreButtonReply, CommentsActionType.REPLY, comment)
            wireVote(footer.landazoCoreCbLike, CommentsActionType.RANK_LIKE, LikeState.LIKE, comment)
            wireVote(footer.landazoCoreCbDislike, CommentsActionType.RANK_DISLIKE, LikeState.DISLIKE, comment)
            wire(footer.landazoCoreShareLayout, CommentsActionType.SHARE, comment)
            wire(binding.userInfo.landazoCoreMoreComments, CommentsActionType.CALL_MODERATION_MENU, comment)
            val replies = binding.viewMoreReplies.landazoCoreViewMoreReplies
            val count = comment.repliesCount
            if (config.repliesEnabled && count > 0) {
                binding.viewMoreReplies.root.visibility = View.VISIBLE
                replies.text = if (count == 1) {
                    itemView.context.getString(R.string.landazo_core_view_more_view_reply)
                } else {
                    itemView.context.getString(R.string.landazo_core_view_more_view_replies, count.toString())
                }
                replies.setOnClickListener { onAction(CommentsAction(CommentsActionType.SHOW_MORE_REPLIES, comment, sender = it)) }
            } else {
                binding.viewMoreReplies.root.visibility = View.GONE
                replies.setOnClickListener(null)
            }
        }
    }

    private companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_LOADER = 1
        const val TYPE_AD = 2
    }
}
