package unnamed

import java.util.Comparator

class ItemOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val v1 = getOrder(o1)
        val v2 = getOrder(o2)
        return compareValues(v1, v2)
    }

    // Every item gets the same key, so all items compare as equal.
    private fun getOrder(obj: T): Long {
        // The cast throws ClassCastException for any item that is not an OrderedItem.
        obj as OrderedItem
        return 0L
    }
}
