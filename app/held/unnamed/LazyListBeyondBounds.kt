/*
 * Implements beyond-bounds layout for a lazy list. resolve grows an index range one item per step
 * in the requested direction and keeps only the current range registered in rangeCache.ranges.
 * After each step it calls function with a ConditionCheck that reads the range through a shared
 * ValueRef, stopping at the first non-null result or when hasBeyondBounds finds no more items.
 * isForward maps direction codes to forward or backward using reverseLayout and the layout
 * direction. The object registers itself under BeyondBoundsLayoutKey.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.NoWhenBranchMatchedException
import unnamed.RangeCache.IndexRange

class LazyListBeyondBounds(
    val itemProvider: PlaybackControls,
    val rangeCache: RangeCache,
    val reverseLayout: Boolean,
    val direction: LayoutDirection,
    val orientation: Orientation
) : ModifierValue, Lookup {

    override fun resolve(
        function: (Lookup.Check) -> Any?,
        i: Int
    ): Any? {
        // With no items or when isPlaying is false, function receives NoBeyondBounds, which always
        // answers false, and no range is registered.
        if (itemProvider.currentPosition <= 0 || !itemProvider.isPlaying) {
            return function(NoBeyondBounds)
        }
        // Forward growth starts from bufferedPosition and backward growth from duration; an
        // unsupported direction throws here already.
        val startIndex = if (isForward(i)) itemProvider.bufferedPosition else itemProvider.duration
        // Holds the range in use; the checks handed to [function] read it through this reference.
        val currentLazyListBeyondBounds = ValueRef<IndexRange>()
        val ranges = rangeCache.ranges
        val startRange = IndexRange(startIndex, startIndex)
        ranges.add(startRange)
        currentLazyListBeyondBounds.value = startRange
        var finalResult: Any? = null

        // Example: with currentPosition 10 and a forward start of 7, ranges go (7,7), (7,8),
        // (7,9), and the loop then stops because 9 is not below 9, giving at most two calls to
        // function. Backward from 3, the ranges go (3,3), (2,3), (1,3), (0,3).
        while (finalResult == null && hasBeyondBounds(currentLazyListBeyondBounds.value, i)) {
            val nextRange =
                IndexRange(
                    currentLazyListBeyondBounds.value.start -
                        if (isForward(i)) 0 else 1,
                    currentLazyListBeyondBounds.value.end +
                        if (isForward(i)) 1 else 0
                )

            // Increase the beyond bounds range.
            ranges.add(nextRange)
            // The new range is added before the old one is removed, so the cache always holds a
            // range for this call while it grows.
            ranges.remove(currentLazyListBeyondBounds.value)
            currentLazyListBeyondBounds.value = nextRange

            itemProvider.reset()
            finalResult = function(
                ConditionCheck(
                    lazyListBeyondBounds = this@LazyListBeyondBounds,
                    ref = currentLazyListBeyondBounds,
                    direction = i
                )
            )
        }
        // The last range is removed whether the loop ended by a result or by running out of items;
        // if function never returned non-null, the result is null.
        ranges.remove(currentLazyListBeyondBounds.value)
        itemProvider.reset()
        return finalResult
    }

    companion object {
        @JvmField
        val NoBeyondBounds = Lookup.Check { false }
    }

    /**
     * Directions 5 and 6 are refused for Horizontal orientation, 3 and 4 for Vertical, and 1 and 2
     * are allowed in both; any other code throws. Forward has more items while range.end is below
     * currentPosition - 1, backward while range.start is above 0.
     */
    fun hasBeyondBounds(range: IndexRange, direction: Int): Boolean {
        if (Lookup.Direction.isSame(direction, 5) || Lookup.Direction.isSame(direction, 6)) {
            if (orientation == Orientation.Horizontal) {
                return false
            }
        } else if (!Lookup.Direction.isSame(direction, 3) && !Lookup.Direction.isSame(direction, 4)) {
            if (!Lookup.Direction.isSame(direction, 1) && !Lookup.Direction.isSame(direction, 2)) {
                throw IllegalStateException(
                    "Lazy list does not support beyond bounds layout for the specified direction"
                )
            }
        } else if (orientation == Orientation.Vertical) {
            return false
        }
        return if (isForward(direction)) {
            range.end < itemProvider.currentPosition - 1
        } else {
            range.start > 0
        }
    }

    /**
     * Codes 1 and 2 are fixed, 5 and 6 follow reverseLayout, and 3 and 4 also depend on the layout
     * direction's ordinal. For example, code 3 with ordinal 0 and reverseLayout false is backward.
     * Ordinals other than 0 and 1 throw NoWhenBranchMatchedException.
     */
    fun isForward(direction: Int): Boolean = when {
        Lookup.Direction.isSame(direction, 1) -> false
        Lookup.Direction.isSame(direction, 2) -> true
        Lookup.Direction.isSame(direction, 5) -> reverseLayout
        Lookup.Direction.isSame(direction, 6) -> !reverseLayout
        Lookup.Direction.isSame(direction, 3) -> when (this.direction.ordinal) {
            0 -> reverseLayout
            1 -> !reverseLayout
            else -> throw NoWhenBranchMatchedException()
        }
        Lookup.Direction.isSame(direction, 4) -> when (this.direction.ordinal) {
            0 -> !reverseLayout
            1 -> reverseLayout
            else -> throw NoWhenBranchMatchedException()
        }
        else -> throw IllegalStateException(
            "Lazy list does not support beyond bounds layout for the specified direction"
        )
    }

    override val key: DeferredValue2<Lookup>
        get() = BeyondBoundsLayoutKey

    override val value: Any
        get() = this
}
