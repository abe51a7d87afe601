/*
 * Orders match items by their details' sort key; compareValues treats null keys as smallest.
 */
package unnamed

import java.util.Comparator

class ItemComparator<T>: Comparator<BettingOrAdItem.Match> {
    override fun compare(o1: BettingOrAdItem.Match, o2: BettingOrAdItem.Match): Int {
        return compareValues(o1.data.details.sortKey, o2.data.details.sortKey)
    }
}
