/*
 * Exposes a persistent hash map's keys as an immutable set, passing membership, size and iteration
 * to the map and its nodes.
 */
package unnamed

class MapKeySetView2<K, V>(private val map: PersistentHashMap<K, V>) : BaseSet<K>(0),
  ImmutableSet<K> {
  override fun contains(element: K): Boolean = map.containsKey(element)

  override val size: kotlin.Int get() = map.computeSize()

  override fun iterator(): kotlin.collections.Iterator<K> =
    KeyedMap(map.node, Array<MapIteratorNode<K, V>>(8) { MapKeysIteratorNode<K, V>() })
}
