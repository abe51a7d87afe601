/*
 * Presents a persistent hash map builder's keys as a mutable set; size, lookups, removal and clear
 * act on the builder, while adding is unsupported.
 */
package unnamed

internal class KeySetView<K, out V>(
    private val map: PersistentHashMapBuilder<K, V>,
) : AbstractMutableSet<K>() {

    override val size: Int
        get() = map.size

    override fun iterator(): MutableIterator<K> {
        val path = Array<TrieNodeBaseIterator<K, V, K>>(8) { TrieNodeKeysIterator() }
        return PersistentHashMapBuilderKeysIterator(map, path)
    }

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        map.clear()
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun remove(element: K): Boolean = if (map.containsKey(element)) {
        // The key is checked first, so the Boolean tells whether something was removed.
        map.remove(element)
        true
    } else {
        false
    }
}
