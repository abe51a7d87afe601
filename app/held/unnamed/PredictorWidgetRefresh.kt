/*
 * Suspend callback that moves the predictor pager forward by one page with a zero page offset; the
 * scope argument is not used.
 */
package unnamed

public class PredictorWidgetRefresh(
    public val widget: PredictorPagerState,
) : suspend (h64) -> Unit {
    override suspend fun invoke(scope: h64) {
        val current = widget.currentPage
        widget.scrollToPage(current + 1, 0f)
    }
}
