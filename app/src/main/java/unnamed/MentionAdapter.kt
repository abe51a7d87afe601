/*
 * Shows MentionData rows in a RecyclerView. Submitted lists are diffed with MentionDiffCallback.
 * onCreateViewHolder inflates and binds the item layout, then builds a holder. When a holder is
 * created, it installs one MentionClickListener, given the holder and the click callback.
 * onBindViewHolder fills in the display name, username, avatar and online dot, and records the
 * bound item on the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R

class MentionAdapter(
    private val onMentionClick: (MentionData) -> Unit
) : ListAdapter<MentionData, MentionAdapter.MentionViewHolder> (MentionDiffCallback()) {

    class MentionViewHolder(
        val binding: MentionBinding,
        onMentionClick: (MentionData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is set again on every bind, so a recycled holder always carries the item it
         * currently shows.
         */
        var mention: MentionData? = null

        init {
            binding.root.setOnClickListener(
                MentionClickListener(
                    this,
                    onMentionClick
                )
            )
        }
    }

    class MentionDiffCallback : DiffUtil.ItemCallback<MentionData>() {

        /**
         * Rows with the same id count as the same item, so a changed mention is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: MentionData, newItem: MentionData): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses equals, so a change in any compared field makes the row bind again.
         */
        override fun areContentsTheSame(oldItem: MentionData, newItem: MentionData): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val mention = getItem(position)
        val context = holder.itemView.context

        holder.mention = mention

        with(holder.binding) {
            displayNameTextView.text = mention.displayName
            // The username is inserted into a string resource rather than shown as it is.
            userNameTextView.text = context.getString(
                R.string.landazo_core_mention_username_placeholder,
                mention.username
            )

            context.loadAvatar(mention.avatarUrl, avatarLayout.avatarImage)
            // GONE, unlike INVISIBLE, frees the space the indicator would take.
            avatarLayout.avatarOnlineIndicator.visibility =
                if (mention.isOnline) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MentionViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val mItemView = LayoutInflater.from(parent.context).inflate(
            R.layout.landazo_core_item_mention, parent, false
        )
        return MentionViewHolder(
            MentionBinding.bind(mItemView),
            onMentionClick
        )
    }
}
