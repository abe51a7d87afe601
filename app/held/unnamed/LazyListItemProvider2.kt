/*
 * Adapts a keyed interval list to the lazy-list item provider contract. Each global index is
 * mapped to the interval that holds it, and the offset inside that interval drives both rendered
 * content and content type. Keys and key-to-index lookups go first to the layout key provider, and
 * the item source supplies keys as a fallback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

private class LazyListItemProvider2(
    private val state: LazyListState,
    private val itemsSource: KeyedItemList,
    override val lazyListState: androidx.compose.foundation.lazy.a,
    layoutItemProvider: LazyItemKeys,
) : ListItemProvider {
    private val layoutItemProvider: androidx.compose.foundation.lazy.layout.b = layoutItemProvider

    override val itemProvider: androidx.compose.foundation.lazy.layout.b
        get() = layoutItemProvider

    /**
     * Falls back to an empty list when the source has no keys, so callers never receive null.
     */
    override val pinnedItemIndexes: List<Int>
        get() = itemsSource.keys ?: emptyList()

    override val itemCount: Int
        get() = itemsSource.intervals.size

    @Composable
    override fun Item(index: Int, key: Any) {

        // The key, index and the state's pinned items are passed along, and the lambda resolves
        // the slot only when the content runs.
        ComposableContent3.Content(key, index, state.pinnedItems) {
            val slot = itemsSource.items.get(index)
            // Subtracting the slot's start gives the position inside the slot; for example, index
            // 7 in a slot starting at 5 is local item 2.
            val localIndex = index - slot.startIndex
            slot.data.content.applyQuad(lazyListState, localIndex, currentComposer, 0)
        }
    }

    override fun getContentType(index: Int): Any? {
        val slot = itemsSource.intervals.get(index)
        val localIndex = index - slot.startIndex
        return slot.data.type(localIndex)
    }

    override fun getKey(index: Int): Any {
        // The layout provider's key wins, and only a null from it lets the source supply its own
        // key or a default.
        return layoutItemProvider.getKey(index) ?: itemsSource.getItemKeyOrDefault(index)
    }

    override fun getItemIndex(key: Any): Int = layoutItemProvider.c(key)

    /**
     * Equality and hash depend only on itemsSource, so two providers over the same source compare
     * equal even when their state or key providers differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider2) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }

}
