/*
 * Presents the keys of a SnapshotStateMap as a mutable set. Lookups, iteration and removals go
 * straight to the backing map, so changes made through the set show up in the map. Adding goes to
 * unsupported(), because a key alone carries no value.
 */
package unnamed

/**
 * A [MutableSet] of the keys of a [SnapshotStateMap].
 */

internal class SnapshotStateMapKeySet<K, V> constructor(
    map: SnapshotStateMap<K, V>
) : SnapshotMapSet<K, V, K>(map) {

    override fun add(element: K): Boolean = unsupported()
    override fun addAll(elements: Collection<K>): Boolean = unsupported()

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean = elements.all { key ->
        map.containsKey(key)
    }

    /**
     * Iterates over the entries of the map's current readable state.
     */
    override fun iterator(): MutableIterator<K> =
        SnapshotMapIteratorKeys(map, map.readable.map.entries.iterator())

    override fun remove(element: K): Boolean =
        map.remove(element) != null

    /**
     * Each key is tried. The result is true if at least one key was present.
     */
    override fun removeAll(elements: Collection<K>): Boolean {
        var result = false
        elements.forEach { key ->
            val removed = map.remove(key) != null
            // removed is computed before the ||, so later keys are still removed after the result
            // is already true.
            result = result || removed
        }
        return result
    }

    /**
     * With keys {a, b, c}, retainAll([a]) removes b and c and returns true. The elements are
     * copied to a set first so that each lookup is fast.
     */
    override fun retainAll(elements: Collection<K>): Boolean {
        val elementsSet = elements.toSet()
        var result = false
        map.removeValueIf { key, _ ->
            val shouldRemove = key !in elementsSet
            result = result || shouldRemove
            shouldRemove
        }
        return result
    }
}
