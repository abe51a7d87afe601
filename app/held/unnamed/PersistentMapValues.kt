/*
 * Live view of a trie map builder's values: size, lookup and clear go straight to the builder,
 * adding is refused, and iteration hands eight fresh node iterators to ValuesIterator.
 */
package unnamed

class PersistentMapValues<K, V>(
    val builder: TrieMapBuilder<K, V>
) : SizedCollection<V>(0) {
    override val count: Int
        get() = builder.entryCount()

    override fun contains(element: V): Boolean = builder.containsValue(element)

    override fun iterator(): MutableIterator<V> {
        val builder = this.builder
        val nodeIterators = Array<TrieNodeIterator<K, V, V>>(8) { TrieValueIterator<K, V>() }
        return ValuesIterator(builder, nodeIterators)
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }
}
