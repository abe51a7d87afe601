/*
 * Exposes a PagerState through the PlaybackControls interface, reading every value live from the
 * pager's layout info.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class VisiblePageRange(
        val pagerState: PagerState,
        val offset: Int
) : PlaybackControls {
    override val currentPosition: Int
        get() = pagerState.layoutInfo.pageCount

    override fun isPlaying(): Boolean {
        return pagerState.layoutInfo.visiblePages.isNotEmpty()
    }

    override fun reset() {
        pagerState.remeasurement?.remeasure()
    }

    override val duration: Int
        get() = max(0, pagerState.firstVisiblePage - offset)
    override val bufferedPosition: Int
        get() = min(currentPosition - 1, (pagerState.layoutInfo.visiblePages.last().index + offset))
}
