/*
 * Exposes a pager's CommentState through LayoutMetrics. Most getters read the state directly.
 * getPageOffset estimates pages that are not laid out, and updateScroll writes the page and
 * fraction back before requesting a remeasure.
 */
package unnamed

class PagerStateAdapter(private val state: CommentState) : LayoutMetrics {

    override fun getCurrentOffset(): Int {
        return state.currentOffset
    }

    override fun getFirstVisibleItemIndex(): Int {
        // first() throws NoSuchElementException when no page is visible.
        return state.layoutInfo().visiblePages().first().getIndex()
    }

    suspend fun scroll(block: suspend PagerScrollScope.() -> Unit) {
        state.scroll(MutatePriority.Default, block)
    }

    override fun getPageCount(): Int {
        return state.pageCount()
    }

    override fun getPageOffset(page: Int): Float {
        val pageInfo = state.layoutInfo().visiblePages().firstOrNull { it.getIndex() == page }
        if (pageInfo != null) {
            return pageInfo.offset()
        } else {
            // Example: with page size 100, spacing 10, pageSizeWithSpacing 110, current page 2 and
            // fraction 0.5, page 4 gives 2*110 - 0.5*110 = 165.
            val estimatedOffset =
                (page - state.currentPage()).toFloat() * (state.pageSize() + state.layoutState.value.spacing) - state.offsetFraction() * state.pageSizeWithSpacing()
            return estimatedOffset.toFloat()
        }
    }

    override fun getTargetPage(): Int {
        return state.targetPage
    }

    override fun updateScroll(page: Int, offset: Int) {
        // Turns a pixel offset into a fraction of one page stride: 55 over 110 gives 0.5. A stride
        // of zero gives Infinity or NaN.
        val fraction = offset / state.pageSizeWithSpacing().toFloat()
        val position = state.scrollPosition
        position.pageState.setPage(page)
        position.nearestRange.update(page)
        position.fractionState.setFraction(fraction)
        // The cached key is cleared and remeasure is invalidated only after page and fraction are
        // both set.
        position.cachedKey = null
        state.remeasureTrigger.value?.invalidate()
    }
}
