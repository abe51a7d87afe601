/*
 * Orders LongData by value with the largest first: for 5 and 9, 9.compareTo(5) gives 1, so 9 sorts
 * first, and null values come before non-null ones.
 */
package unnamed

class LongDataComparator : java.util.Comparator<LongData> {
    override fun compare(cs1: LongData, cs2: LongData): Int {
        val first = cs1.value
        val second = cs2.value
        return when {
            first == null -> -1
            second == null -> 1
            else -> second.compareTo(first)
        }
    }
}
