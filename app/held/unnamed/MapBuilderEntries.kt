/*
 * Presents the builder's entries as a live mutable set: size, iteration, removal and clearing all
 * go straight to the builder, while adding an entry is refused with an exception.
 */
package unnamed

internal class MapBuilderEntries<K, V>(
    private val builder: PersistentOrderedMapBuilder<K, V>
) : MapBuilderEntriesBase<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int
        get() = builder.size

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MapBuilderIterator(builder)

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        val candidateValue = builder[element.key]
        return if (candidateValue != null) {
            candidateValue == element.value
        } else {
            // A null lookup means either an absent key or a key mapped to null, so containsKey
            // tells them apart.
            element.value == null && builder.containsKey(element.key)
        }
    }

    override fun removeEntry(element: Map.Entry<K, V>): Boolean {
        return builder.remove(element.component1(), element.component2())
    }

    override fun clear() {
        builder.clear()
    }
}
