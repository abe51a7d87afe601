/*
 * Orders by the delegate first and breaks ties by SemanticsNode depth, shallower first. For
 * example, a tie with depths 2 and 5 returns a negative value, and the cast throws if a tied item
 * is not a SemanticsNode.
 */
package unnamed

import java.util.Comparator

internal class TieBreakComparator(
    private val delegate: SortedComparator
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val diff = delegate.compare(o1, o2)
        return if (diff == 0) compareValues(
            (o1 as SemanticsNode).depth,
            (o2 as SemanticsNode).depth
        ) else diff
    }
}
