/*
 * Live entry-set view over builder. Size, clear, removal and iteration all go to builder, and add
 * is unsupported.
 */
package unnamed

internal class MapEntrySetView<K, V>(private val builder: d2c<K, V>) : b2<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = builder.clear()
    override val size: Int get() = builder.size

    override fun f(element: Map.Entry<K, V>): Boolean {
        val value = builder[element.key]
        // A null lookup is ambiguous, so containsKey decides whether the entry really maps its key
        // to null.
        return if (value != null) value == element.value else element.value == null && builder.containsKey(element.key)
    }

    override fun h(element: Map.Entry<K, V>): Boolean = builder.remove(element.key, element.value)

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = j2c(builder)
}
