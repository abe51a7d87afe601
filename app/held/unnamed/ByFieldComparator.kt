/*
 * Orders value slots by index, lowest first; equal indices compare as zero.
 */
package unnamed

class ByFieldComparator : Comparator<ValueSlot> {
    override fun compare(first: ValueSlot, second: ValueSlot): Int {
        return first.index.compareTo(second.index)
    }
}
