/*
 * Scrolls the calendar pager one page forward with animation, and does nothing on the last page.
 */
package unnamed

class CalendarAdvanceJob(val pagerState: CalendarPagerState) {
    suspend fun run() {
        if (pagerState.currentPage + 1 < pagerState.pageCountState.value) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1, 0f)
        }
    }
}
