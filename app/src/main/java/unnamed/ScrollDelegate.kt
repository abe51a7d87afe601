/*
 * Adapts a LazyListState to PageSource; every property is read fresh from the list state on each
 * access, and loadPage jumps the list to an item.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import unnamed.IntPair as Source

class ScrollDelegate(val pager: LazyListState, val reverseLayout: Boolean) :
    PageSource {
    /**
     * Sum of the before and after content padding from the current layout info.
     */
    override val index: Int
        get() = pager.layoutInfo.beforeContentPadding + pager.layoutInfo.afterContentPadding

    // Each item before the first visible one counts as 500; 100 more while the list can still scroll forward.
    override val scale: Float
        get() {
            val offset = (pager.firstVisibleItemIndex * 500 + pager.firstVisibleItemScrollOffset).toFloat()
            return if (pager.canScrollForward) offset + 100 else offset
        }

    /**
     * Direction pair (-1, 1) for a reversed layout, and (1, -1) otherwise.
     */
    override val source: Source
        get() = if (reverseLayout) {
            Source(-1, 1)
        } else {
            Source(1, -1)
        }

    /**
     * Jumps without animation, with the item placed at zero offset.
     */
    override suspend fun loadPage(page: Int) {
        pager.scrollToItem(page, 0)
    }

    /**
     * Viewport extent along the scroll axis.
     */
    override val size: Int
        get() = if (pager.layoutInfo.orientation == Orientation.Vertical) {
            pager.layoutInfo.viewportSize.height
        } else {
            pager.layoutInfo.viewportSize.width
        }

    /**
     * Same estimate as scale without the extra 100; e.g. item index 2 with offset 30 gives 1030.
     */
    override val fraction: Float
        get() = ((pager.firstVisibleItemIndex * 500) + pager.firstVisibleItemScrollOffset).toFloat()

}
