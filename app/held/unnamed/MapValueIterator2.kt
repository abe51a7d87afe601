/*
 * Iterates a PersistentHashMap2's values by walking its entries and returning each entry's value.
 */
package unnamed

public class MapValueIterator2<K, V>(map: PersistentHashMap2<K, V>) : Iterator<V> {
    internal val entries = MapEntryIterator(map.firstOwner, map.hashMap)

    override fun hasNext(): Boolean = entries.hasNext()
    override fun next(): V = entries.next().value
}
