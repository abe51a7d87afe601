/*
 * Compares items by their keys after mapping each key through keyExtractor.c, with the two
 * arguments swapped.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.b

class ItemKeyComparator<T>(
    val keyExtractor: b,
) : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int {
        // Both items must be KeyedItem; any other type makes these casts throw ClassCastException.
        val key01 = (o2 as KeyedItem).key
        val key02 = (o1 as KeyedItem).key
        // Reverse order: the second item's key is compared first
        val key1 = keyExtractor.c(key01)
        val key2 = keyExtractor.c(key02)
        return ValueComparisons.compare(key1, key2)
    }
}
