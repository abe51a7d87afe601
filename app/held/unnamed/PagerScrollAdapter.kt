/*
 * Adapts a PagerState to PageSource by reporting the page stride, the viewport size and a combined
 * scroll position, and moves between pages by snapping.
 */
package unnamed

class PagerScrollAdapter(
    val pagerState: PagerState
) : PageSource {
    override val source: IntPair
        get() = IntPair(-1, -1)
    /**
     * Distance from one page to the next: page size plus spacing.
     */
    override val index: Int
        get() = pagerState.layoutInfo.pageSize + pagerState.layoutInfo.pageSpacing
    /**
     * Page index times 500 plus the offset; page 2 at offset 30 gives 1030.
     */
    override val fraction: Float
        get() = (pagerState.scrollPosition.pageState.intValue * 500 + pagerState.scrollPosition.offsetState.intValue).toFloat()
    override val scale: Float
        get() {
            val position = pagerState.scrollPosition.pageState.intValue * 500 + pagerState.scrollPosition.offsetState.intValue
            // Same position, shifted by 100 when the pager has a leading offset.
            return if (pagerState.hasLeadingOffset()) {
                position.toFloat() + 100
            } else {
                position.toFloat()
            }
        }
    override val size: Int
        get() = if (pagerState.layoutInfo.orientation == Orientation.Vertical) {
            pagerState.layoutInfo.viewportSize.height
        } else {
            pagerState.layoutInfo.viewportSize.width
        }

    /**
     * Jumps to the page at zero offset inside a Default-priority scroll, with no animation.
     */
    override suspend fun loadPage(page: Int) {
        pagerState.scroll(MutatePriority.Default) {
            pagerState.snapToPage(page, 0)
        }
    }
}
