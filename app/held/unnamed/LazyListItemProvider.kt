/*
 * Serves lazy-list items by index. Each index maps to an interval of itemProvider, and the offset
 * inside that interval drives rendering and content type. Keys come from intervals first, with
 * itemProvider as the fallback, and equality and hashing rest only on itemProvider.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LazyListItemProvider(
    private val state: ParentScope,
    private val itemProvider: ItemListBuilder2,
    override val intervals: LazyItemKeys,
) : LazyItemProvider {
    override val itemCount: Int
        get() = this.itemProvider.intervals.getSize()

    @Composable
    override fun Item(index: Int, key: Any) {
        ComposableContent3.Content(
            key, index, this.state.pinnedItems
        ) {
            val interval = this.itemProvider.getItems().get(index)
            // The offset is relative to the interval, so an interval starting at 10 renders index
            // 13 as its item 3.
            interval.data.item.Render(ItemRenderer, index - interval.startIndex)
        }
    }

    override fun getContentType(index: Int): Any? {
        val interval = this.itemProvider.intervals.get(index)
        return interval.data.type.invoke(index - interval.startIndex)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Two providers built over equal item providers compare equal whatever their state or
        // intervals, which matches hashCode.
        other !is LazyListItemProvider -> false
        else -> this.itemProvider == other.itemProvider
    }

    override fun getKey(index: Int): Any {
        // The fallback is used only when intervals has no key for the index.
        return this.intervals.getKey(index) ?: this.itemProvider.getItemKeyOrDefault(index)
    }

    override fun getIndex(key: Any): Int {
        return this.intervals.indexOf(key)
    }

    override val scope: ChainedBottomSheetListener?
        get() = this.itemProvider.scope

    override fun hashCode(): Int {
        return this.itemProvider.hashCode()
    }
}
