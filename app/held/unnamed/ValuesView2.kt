package unnamed

/**
 * A live view over the values of a persistent hash map builder. size, contains and clear read or
 * change the map directly, adding is rejected, and the iterator walks the map's node tree.
 */
class ValuesView2<K, V>(val map: PersistentHashMapBuilder<K, V>) : SizedCollection<V>() {
  override fun add(element: V): Boolean {
    throw UnsupportedOperationException()
  }

  override val size: Int
    get() = map.size

  override fun clear() {
    map.clear()
  }

  override fun contains(element: V): Boolean = map.containsValue(element)

  override fun iterator(): MutableIterator<V> =
    ValueIteratorImpl(map, Array<NodeIterator<K, V>>(8) { ValueIterator() })
}
