/*
 * Iterates a PersistentOrderedMapBuilder from its head as mutable entries by delegating to
 * PersistentMapIterator.
 */
package unnamed

internal class MapIterator<K, V>(map: PersistentOrderedMapBuilder<K, V>) :
    Iterator<MutableMap.MutableEntry<K, V>> {
    private val iterator = PersistentMapIterator(map.head, map)

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): MutableMap.MutableEntry<K, V> {
        val links = iterator.next()
        // The entry takes the builder's hashMap and lastKey, which are read after next() has
        // advanced the iterator.
        return MapEntryMarker(iterator.builder.hashMap, iterator.lastKey, links)
    }

    fun remove() = iterator.remove()
}
