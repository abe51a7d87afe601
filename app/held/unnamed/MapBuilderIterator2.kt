/*
 * Mutable entry iterator over a PersistentHashMapBuilder. Every call forwards to a base iterator
 * built with eight mutable-entry trie iterators, each bound to this iterator.
 */
package unnamed

internal class MapBuilderIterator<K, V>(
    builder: PersistentHashMapBuilder<K, V>,
) : MutableIterator<MutableMap.MutableEntry<K, V>> {

    // One trie iterator per level of the map's trie.
    val delegate: PersistentHashMapBuilderBaseIterator<K, V, Map.Entry<K, V>> =
        PersistentHashMapBuilderBaseIterator(
            builder,
            Array<TrieNodeBaseIterator<K, V, Map.Entry<K, V>>>(8) { TrieNodeMutableEntriesIterator(this) },
        )

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun remove(): Unit {
        delegate.remove()
    }

    /**
     * The cast relies on the mutable-entry trie iterators yielding mutable entries.
     */
    override fun next(): MutableMap.MutableEntry<K, V> {
        return delegate.next() as MutableMap.MutableEntry<K, V>
    }
}
