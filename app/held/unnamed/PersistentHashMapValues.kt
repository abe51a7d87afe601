/*
 * Read-only values view of a PersistentHashMap: size and contains delegate to the map, and
 * iteration walks its node.
 */
package unnamed

internal class PersistentHashMapValues<K, V>(
    private val map: PersistentHashMap<K, V>
) : AbstractCollection<V>() {

    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> = PersistentHashMapValuesIterator(map.node)
}
