/*
 * Mutable entry-set view over a PersistentHashMapBuilder: size and clear go straight to the
 * builder, iteration uses MapEntryIterator, and add always throws.
 */
package unnamed

internal class EntrySetView<K, V>(private val map: PersistentHashMapBuilder<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
  override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun clear(): Unit = map.clear()

  override val size: Int
    get() = map.size

  override operator fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapEntryIterator(map)
}
