/*
 * Reads scroll and layout figures straight from the wrapped LazyListState on each access, and
 * estimates offsets for items that are not laid out.
 */
package unnamed

/**
 * Adapter to expose [LazyListState] through the [LayoutMetrics] interface.
 */
class LazyListMeasureAdapter(val state: LazyListState) : LayoutMetrics {

    override val viewportEndOffset: Int
        get() = state.layoutInfo.viewportEndOffset

    /**
     * With no visible items this reports 0, the same value as when item 0 is the last one visible.
     */
    override val lastVisibleItemIndex: Int
        get() = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    override fun snapToItem(index: Int, scrollOffset: Int) {
        state.snapToItem(index, scrollOffset)
    }

    override fun getItemOffset(index: Int): Float {
        val layoutInfo = state.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) return 0f
        val item = layoutInfo.visibleItemsInfo.find { it.index == index }
        return if (item != null) {
            item.offset.toFloat()
        } else {
            val items = layoutInfo.visibleItemsInfo
            val totalSize = items.sumOf { it.size }
            // Estimate example: visible sizes 100, 120 and 80 with spacing 8 give 300/3 + 8 = 108
            // (integer division). Index 5 with first visible index 2 and scroll offset 30 gives
            // 3*108 - 30 = 294. The empty check above keeps this division off zero.
            val avgSize = totalSize / items.size + layoutInfo.mainAxisItemSpacing
            val offset = (index - state.firstVisibleItemIndex) * avgSize
            offset.toFloat() - state.firstVisibleItemScrollOffset
        }
    }

    override val firstVisibleItemScrollOffset: Int
        get() = state.firstVisibleItemScrollOffset

    override val firstVisibleItemIndex: Int
        get() = state.firstVisibleItemIndex

    suspend fun scroll(block: suspend LazyScrollScope.() -> Unit) {
        state.scroll(ScrollPriority.Default, block)
    }
}
