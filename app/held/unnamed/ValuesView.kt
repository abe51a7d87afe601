/*
 * Read-only view of a persistent hash map's values; size and contains delegate to the map.
 */
package unnamed

class ValuesView<K, V>(
    val map: PersistentHashMap<K, V>
) : AbstractReadOnlyCollection<V>() {
    override fun contains(element: V): Boolean = map.containsValue(element)

    override val size: Int
        get() = map.size

    /**
     * Iteration starts at the root node with eight pre-made level iterators.
     */
    override fun iterator(): Iterator<V> =
        PersistentValuesIterator(map.node, Array<NodeIteratorBase<K, V>>(8) { ValueIterator<K, V>() })
}
