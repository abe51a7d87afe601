/*
 * Tells DiffUtil how to compare feed entries. Two entries are the same item when their ids match,
 * and they are unchanged when equalsContent holds for the underlying items.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<ItemSourceProvider>() {
    override fun areContentsTheSame(oldItem: ItemSourceProvider, newItem: ItemSourceProvider): Boolean {
        // provide() is called on both sides for every comparison.
        return oldItem.provide().item.equalsContent(newItem.provide().item)
    }

    override fun areItemsTheSame(oldItem: ItemSourceProvider, newItem: ItemSourceProvider): Boolean {
        return oldItem.provide().item.id == newItem.provide().item.id
    }
}
