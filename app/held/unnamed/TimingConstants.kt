/*
 * Holds three float delays and two helpers. runPaged runs a PagedScrollTask from previousIndex to
 * currentIndex, with a fixed 100, through runWithDispatcher.
 */
package unnamed

object TimingConstants {

    const val SHORT_DELAY = 2500f
    const val MEDIUM_DELAY = 1500f
    const val LONG_DELAY = 50f

    suspend fun runPaged(
        previousIndex: Int,
        currentIndex: Int,
        state: LazyListMeasureAdapter,
        density: Density,
    ) {
        state.runWithDispatcher(PagedScrollTask(previousIndex, currentIndex, 100, state, density, null))
    }

    fun isInRange(metrics: LayoutMetrics, index: Int): Boolean {
        val start = metrics.startIndex()
        val end = metrics.endIndex()

        // Inclusive at both ends: with start 3 and end 7, indexes 3 and 7 both give true.
        return index in start..end
    }
}
