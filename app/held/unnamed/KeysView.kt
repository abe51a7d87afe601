/*
 * Mutable key set view over a PersistentOrderedMapBuilder. Membership, size, clearing, iteration
 * and removal all go to the builder, so changes show in both, and adding throws
 * UnsupportedOperationException.
 */
package unnamed

class KeysView<K,V>(val builder: PersistentOrderedMapBuilder<K,V>) : AbstractSet2<K>() {
    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override fun clear() = builder.clear()
    override fun contains(element: K): Boolean = builder.hashMap.containsKey(element)
    override val size: Int get() = builder.size
    override fun iterator(): MutableIterator<K> = MapKeyIterator(builder)

    override fun remove(element: K): Boolean {
        if (builder.hashMap.containsKey(element)) {
            builder.remove(element)
            return true
        }
        return false
    }
}
