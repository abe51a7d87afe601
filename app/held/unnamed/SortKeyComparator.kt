package unnamed

// Records without a key come first; the rest are ordered by descending key.
public class DescendingKeyComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as SortableRecord
        val second = b as SortableRecord
        val firstKey = first.sortKey ?: return if (second.sortKey == null) 0 else -1
        val secondKey = second.sortKey ?: return 1
        // The arguments are swapped so larger keys sort first.
        return secondKey.compareTo(firstKey)
    }
}

/**
 * Sorts ascending by entry weight. Both arguments must be WeightedList.Entry or the cast throws.
 */
public class SortKeyComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        val keyA = (a as WeightedList.Entry).weight
        val keyB = (b as WeightedList.Entry).weight
        return keyA.compareTo(keyB)
    }
}
