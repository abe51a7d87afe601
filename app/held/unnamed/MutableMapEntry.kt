/*
 * Map entry handed out by an entries iterator. Its setValue also writes through to the iterator's
 * backing builder map and keeps the iterator aligned with that change.
 */
package unnamed

class MutableMapEntry<K, V>(
    private val owner: MapEntriesIterator<K, V>,
    key: K,
    value: V
) : SimpleMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    private var currentValue: V = value

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = currentValue
        currentValue = newValue
        val dataIterator = owner.iterator
        val dataMap = dataIterator.builder
        // If the key has already been removed from the map, only the local value changes and
        // nothing is written through.
        if (dataMap.containsKey(key)) {
            if (dataIterator.canRemove) {
                if (!dataIterator.canRemove) throw NoSuchElementException()
                val pathLastElement = dataIterator.path[dataIterator.index]
                val elementKey = pathLastElement.keys[pathLastElement.index]
                dataMap[key] = newValue
                // The put may reshape the builder's tree, so the iterator's path is rebuilt from
                // the root toward the key it currently points at, using that key's hash.
                dataIterator.rebuildPath(elementKey?.hashCode() ?: 0, dataMap.root, elementKey, 0)
            } else {
                dataMap[key] = newValue
            }
            // Copies the map's modCount into the iterator so the two agree after this write.
            dataIterator.modCount = dataMap.modCount
        }

        return oldValue
    }
}
