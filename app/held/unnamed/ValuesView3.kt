/*
 * Live view of a builder's values: size, membership, iteration and clear all go straight to the
 * builder, and adding a value is refused.
 */
package unnamed

class ValuesView<K, V>(@JvmField val builder: PersistentOrderedMapBuilder<K, V>) : SizedCollection<V>(0) {
    override val count: Int
        get() = builder.computeSize()

    override fun contains(element: V): Boolean = builder.containsValue(element)

    override fun iterator(): MutableIterator<V> = ValuesIterator(builder)

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun clear() = builder.clear()
}
