/*
 * Walks a persistent hash map's entries through a MapEntryIterator built from the map's size and
 * backing map. Each step is returned as an ImmutableEntry of key and value.
 */
package unnamed

internal class ImmutableMapEntryIterator<out K, out V>(
    map: PersistentHashMap2<K, V>
) : Iterator<ImmutableEntry<K, V>> {
    private val delegate = MapEntryIterator(map.size, map.hashMap)

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): ImmutableEntry<K, V> {
        // Arguments evaluate left to right, so the delegate's key is read before next() advances
        // it.
        return ImmutableEntry(delegate.key, delegate.next().value)
    }
}
