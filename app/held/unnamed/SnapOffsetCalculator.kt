/*
 * Computes snap and fling-approach distances for a paged list from the layout in CommentState.
 * calculateSnapOffset finds the nearest item offsets before and after the snap position and pins
 * them to zero at the scroll limits. It then lets the snap function choose among them.
 * calculateApproachOffset turns a decay distance into whole page steps resolved through
 * lineIndexer.
 */
package unnamed

import kotlin.math.absoluteValue

class SnapOffsetCalculator(
    private val lineIndexer: LineIndexer,
    private val state: CommentState,
    snapFunction: DefaultSnapFunction
) : SnapCalculator {
    /**
     * Called with velocity, the closest non-positive offset and the closest non-negative offset,
     * in that order.
     */
    private val snapFunction: TriFunction<Float, Float, Float, Float> = snapFunction

    override fun calculateSnapOffset(velocity: Float): Float {
        val snapPosition = state.layoutInfo().snapPosition()
        val list = state.layoutInfo().visibleItems()

        // Closest item offsets on either side of the snap position
        var minOffset = Float.POSITIVE_INFINITY
        var maxOffset = Float.NEGATIVE_INFINITY
        for (info in list) {
            // Layout values are read for every item, only the item offset is used
            val layoutInfo = state.layoutInfo()
            layoutInfo.viewportSize()
            layoutInfo.orientation()
            state.layoutInfo().beforeContentPadding()
            state.layoutInfo().afterContentPadding()
            state.layoutInfo().pageSize()
            val itemOffset = info.offset()
            info.index
            state.pageCount()
            snapPosition.position()
            val offset = itemOffset.toFloat() - 0
            // For offsets -120, 40 and 200, maxOffset ends at -120 and minOffset at 40. An offset
            // of exactly 0 sets both.
            if (offset <= 0f && offset > maxOffset) maxOffset = offset
            if (offset >= 0f && offset < minOffset) minOffset = offset
        }

        // With items on only one side, both bounds take that side's value. With no visible items,
        // both stay infinite.
        if (maxOffset == Float.NEGATIVE_INFINITY) maxOffset = minOffset
        if (minOffset == Float.POSITIVE_INFINITY) minOffset = maxOffset

        val velocityIsZero = PreferenceUtils.scrollDelta(state) == 0f
        val shouldReverseSnap = !velocityIsZero
        // At the end of the content the forward bound becomes 0, and a nonzero scroll delta while
        // moving forward zeroes both bounds.
        if (!state.canScrollForward()) {
            if (shouldReverseSnap && PreferenceUtils.isScrollingForward(state)) {
                maxOffset = 0f
                minOffset = 0f
            } else {
                minOffset = 0f
            }
        }
        if (!state.canScrollBackward()) {
            if (shouldReverseSnap && !PreferenceUtils.isScrollingForward(state)) {
                maxOffset = 0f
                minOffset = 0f
            } else {
                maxOffset = 0f
            }
        }

        val snapOffset = snapFunction.apply(velocity, maxOffset, minOffset)

        if (
            snapOffset != maxOffset &&
            snapOffset != minOffset &&
            snapOffset != 0f
        ) {
            throw IllegalStateException("Final Snapping Offset Should Be one of $maxOffset, $minOffset or 0.0")
        }

        // Infinite results can only come from bounds left infinite by an empty item list, and they
        // become 0.
        return if (snapOffset == Float.POSITIVE_INFINITY || snapOffset == Float.NEGATIVE_INFINITY) 0f else snapOffset
    }

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        // Distance covered by one item including spacing
        val split = state.pageSize()
        val minDistance = split + state.measureResultState.value.pageSpacing
        if (minDistance == 0) {
            return 0f
        }
        // Find the closest snap index we can use to fling
        val index = state.currentPage + if (velocity < 0) 1 else 0
        // Page size 300 plus spacing 20 gives 320. With currentPage 2, a positive velocity and
        // decayOffset 1000, that is 3 + 2 = 5, clamped to 0..pageCount.
        val proposedIndex = ((decayOffset / minDistance).toInt() + index).coerceIn(0, state.pageCount())
        state.pageSize()
        state.measureResultState.value.pageSpacing
        val iterateLines =
            lineIndexer.resolveTargetIndex(index, proposedIndex)
        val targetIndex = iterateLines.coerceIn(0, state.pageCount())

        // One page step is subtracted and negatives become 0. Target 5 from index 2 gives 3 * 320
        // - 320 = 640.
        val constrainedDistanceFlung =
            (((targetIndex - index) * minDistance).absoluteValue - minDistance).coerceAtLeast(
                0
            )

        if (constrainedDistanceFlung == 0) {
            return constrainedDistanceFlung.toFloat()
        }

        // The sign comes only from velocity, so a zero velocity returns 0.
        return constrainedDistanceFlung.toFloat() * kotlin.math.sign(velocity)
    }

}
