/*
 * Adapts pager scroll handling to a fixed horizontal orientation. After a fling, only the velocity
 * along the scroll axis is kept. A delta from source 2 with a nonzero remainder cancels the
 * scroll. A delta from source 1 while the page is off-center is clamped so the pager cannot move
 * past the adjacent page, and the result is packed back into a Long.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

private class ScrollDeltaConnection(
    private val state: PageState
) : ScrollFlingHandler {

    val orientation = Orientation.Horizontal

    override suspend fun flingPostFling(consumed: VelocityValue, available: VelocityValue): VelocityValue {
        return if (orientation == Orientation.Vertical)
            available.copy(x = 0f)
        else available.copy(y = 0f)
    }

    override fun consumeScrollDelta(source: Int, scrollDelta: Long, remain: Long): Long {
        return if (ScrollSource.matches(source, 2)) {
            val cancelDelta = if (orientation == Orientation.Horizontal) Offset.x(remain)
            else Offset.y(remain)
            if (cancelDelta != 0f)
                throw CancellationException("Scroll cancelled")
            else 0L
        } else 0L
    }

    override fun scrollDeltaAxis(i: Int, l: Long): Long {
        if (ScrollSource.matches(i, 1) && abs(state.offsetFraction()) > 1e-6) {
            var lowerBound = state.offsetFraction() * state.pageSize()
            val itemSize = state.layoutInfo().itemSize()
            // The bounds run from the current page offset to one item plus spacing in the opposite
            // direction. For example, fraction 0.25, page size 400, item 380 and spacing 20 give
            // 100 and -300, which are then swapped so the lower bound is smaller.
            var upperBound = (state.layoutInfo().pageSpacing() + itemSize) * -sign(state.offsetFraction()) + lowerBound

            if (state.offsetFraction() > 0f) {
                val swap = upperBound
                upperBound = lowerBound
                lowerBound = swap
            }

            val originalOffset = if (orientation == Orientation.Horizontal) Offset.x(l) else Offset.y(l)

            val limitedOffset = -originalOffset.coerceIn(lowerBound, upperBound)

            val overScrollDelta = -state.scroller.dispatchRawDelta(limitedOffset)
            val sourceX =
                if (orientation == Orientation.Horizontal) overScrollDelta else Offset.x(l)
            val sourceY = if (orientation != Orientation.Vertical) Offset.y(l) else overScrollDelta
            // Packs the x float bits into the high 32 bits and the y float bits into the low 32
            // bits of the returned Long.
            return (sourceX.toRawBits().toLong() shl 32) or (sourceY.toRawBits().toLong() and 0xffffffffL)
        }
        return 0L
    }
}
