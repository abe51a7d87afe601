/*
 * Presents a persistent hash map's entries as a set; the size and the iteration both come from the
 * map.
 */
package unnamed

internal class MapEntrySet<K, V>(
    private val map: PersistentHashMap4<K, V>,
) : AbstractSet<Map.Entry<K, V>>() {
    /**
     * A null lookup still counts as a match when the entry's value is null and the key is present.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean {
        val otherValue = map.get(element.key)
        return if (otherValue != null) {
            otherValue == element.value
        } else {
            element.value == null && element.key in map
        }
    }

    override val size: Int
        get() = map.computeSize()

    override fun iterator(): Iterator<Map.Entry<K, V>> = EntryIterator2(map.node)
}
