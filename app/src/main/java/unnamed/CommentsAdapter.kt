package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.presentation.flow.zoom.FullScreenImageFragment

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
    /** The reader's id (the screen's view model's currentUserId): the reader's own rows show their moderation status. */
    var currentUserId: () -> String? = { null }
    /** A row's label configuration (ConversationViewModel.getCommentLabelConfig); none, the label hides. */
    var commentLabelConfig: (CommentLabels) -> CommentLabelConfig? = { null }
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
            is CommentRow -> holder.bind(commentListManager.items()[position], position)
            else -> if (getItemViewType(position) == TYPE_AD) {
                val slot = holder.itemView as FrameLayout
                slot.removeAllViews()
                adContainer?.let { ad -> (ad.parent as? ViewGroup)?.removeView(ad); slot.addView(ad) }
            }
        }
    }

    /** Sends a row's action to the conversation's row listener of its type, else to [onAction]. */
    private fun send(action: CommentsAction, row: View) {
        rowListeners[action.commentsActionType]?.invoke(action.comment, action.sender ?: row) ?: onAction(action)
    }

    /**
     * A comment's row: the row layout (landazo_core_item_comment) through its view binding CommentItemBinding,
     * bound by CommentViewHolder (author, avatar, time, badge, votes and their counts, share and reply,
     * reply lines, replies link, the reader's moderation status); the row adds the comment's text and its image (its
     * image part from the comment images' host, as the held CommentContentBinder loads one). Its actions go to
     * [send]; a long press on the text copies it (CommentCopyLongClickListener). The screen hands
     * over the label configuration ([commentLabelConfig]), no online-dot switch, badge texts or bar style, so the
     * holder's defaults apply (CommentBarConfig.defaultInstance).
     */
    private inner class CommentRow(private val item: CommentItemBinding) : CommentViewHolder(
        item.root,
        ViewHolderArguments(
            conversationOptions, { send(it, item.root) }, { commentListManager.items() }, false,
            { commentLabelConfig(it) }, { false }, { null }, { CommentBarConfig.defaultInstance }, { itemCount }, null,
        ),
    ) {
        override val threadContainer: View = item.replyLeaf
        override val binding = item.replyLines
        override val rootBinding = item.viewMoreReplies
        override val replyRootView: View = item.root
        override val separatorView: View = item.bottomSeparator
        override val commentBinding = item.userInfo
        override val votesBinding = item.footerInfo
        override val moderationBinding = item.status
        override val appealBinding = AppealLayoutBinding.bind(item.status.root)
        override val commentLabel = item.commentLabel

        fun bind(row: CommentItem, position: Int) {
            bindComment(BindArguments(currentUserId(), row, position, false, null, false, conversationOptions.customizedTheme))
            item.textContent.landazoCoreTextContent.text = row.comment.content.mapNotNull { it.text }.joinToString("\n")
            item.textContent.landazoCoreTextContent.setOnLongClickListener(CommentCopyLongClickListener(this, row.comment))
            val image = row.comment.content.firstOrNull { it.type == ContentType.IMAGE }
            item.imageContent.root.visibility = if (image != null) View.VISIBLE else View.GONE
            if (image != null) {
                val placeholder = ContextCompat.getDrawable(context, R.drawable.landazo_core_ic_image_content_placeholder)
                val request = Glide.with(context).load(FullScreenImageFragment.imageUrl(image.imageId.orEmpty()))
                    .placeholder(placeholder).error(placeholder)
                val width = image.originalWidth
                val height = image.originalHeight
                (if (width != null && height != null) request.override(width, height) else request).into(item.imageContent.imageView)
            } else {
                Glide.with(context).clear(item.imageContent.imageView)
            }
            if (!config.repliesEnabled) rootBinding.setRootVisible(false)
        }
    }

    private companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_LOADER = 1
        const val TYPE_AD = 2
    }
}
