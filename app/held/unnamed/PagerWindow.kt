package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * PagerWindow class represents a wrapper for [CommentState].
 *
 * This class implements the [PlaybackControls] interface and provides implementations
 * for its methods based on the values of the original [CommentState].
 */
class PagerWindow(
    val offset: Int,
    val pager: CommentState,
) : PlaybackControls {
    override fun getCurrentPosition() = pager.itemCount()
    override fun reset() {
        pager.actionState.value?.run()
    }

    /**
     * True whenever at least one item is laid out as visible.
     */
    override fun isPlaying() = pager.layoutInfo().visibleItems().isNotEmpty()
    /**
     * Clamped at zero, e.g. first visible 2 and offset 3 give 0.
     */
    override fun getDuration() = pager.firstVisibleIndex.let { max(0, it - offset) }
    /**
     * Capped at the last index, e.g. 10 items, last visible 8 and offset 3 give 9.
     */
    override fun getBufferedPosition() = pager.itemCount().let {
        min(
            it - 1,
            pager.layoutInfo().visibleItems().last().index + offset,
        )
    }
}
