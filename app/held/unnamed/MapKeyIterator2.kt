package unnamed

class MapKeyIterator2<K : Any, V : Any>(
    map: PersistentHashMap2<K, V>
) : Iterator<K> {
    /**
     * Yields only keys, walking the entries of map.
     */
    private val delegate = MapEntryIterator(map.firstOwner, map.hashMap)
    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): K {
        // The current key is read before the delegate moves on.
        val key = delegate.nextKey
        delegate.next()
        @Suppress("UNCHECKED_CAST")
        return key as K
    }
}
