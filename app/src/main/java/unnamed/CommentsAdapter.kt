package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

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
            else -> CommentRow(inflater.inflate(R.layout.landazo_core_item_conversation_comment, parent, false))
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

    private inner class CommentRow(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.landazo_core_name)!!
        private val text: TextView = view.findViewById(R.id.landazo_core_text_content)!!
        private val replies: TextView = view.findViewById(R.id.landazo_core_view_more_replies)!!
        private val likes: TextView = view.findViewById(R.id.landazo_core_likes_count)!!
        private val dislikes: TextView = view.findViewById(R.id.landazo_core_dislikes_count)!!

        private fun wire(id: Int, type: CommentsActionType, comment: Comment) = itemView.findViewById<View>(id)!!.setOnClickListener {
            rowListeners[type]?.invoke(comment, it) ?: onAction(CommentsAction(type, comment, sender = it))
        }

        fun bind(comment: Comment) {
            name.text = comment.commentUser?.displayName ?: comment.commentUser?.userName.orEmpty()
            text.text = comment.content.mapNotNull { it.text }.joinToString("\n")
            likes.text = comment.rank?.ranksUp?.takeIf { it > 0 }?.toString().orEmpty()
            dislikes.text = comment.rank?.ranksDown?.takeIf { it > 0 }?.toString().orEmpty()
            wire(R.id.landazo_core_button_reply, CommentsActionType.REPLY, comment)
            wire(R.id.landazo_core_cb_like, CommentsActionType.RANK_LIKE, comment)
            wire(R.id.landazo_core_cb_dislike, CommentsActionType.RANK_DISLIKE, comment)
            wire(R.id.landazo_core_share_layout, CommentsActionType.SHARE, comment)
            wire(R.id.landazo_core_more_comments, CommentsActionType.CALL_MODERATION_MENU, comment)
            val count = comment.repliesCount
            if (config.repliesEnabled && count > 0) {
                replies.visibility = View.VISIBLE
                replies.text = if (count == 1) {
                    itemView.context.getString(R.string.landazo_core_view_more_view_reply)
                } else {
                    itemView.context.getString(R.string.landazo_core_view_more_view_replies, count.toString())
                }
                replies.setOnClickListener { onAction(CommentsAction(CommentsActionType.SHOW_MORE_REPLIES, comment, sender = it)) }
            } else {
                replies.visibility = View.GONE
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
