/*
 * Returns the value of the entry the base iterator currently holds and then advances; it throws
 * IllegalStateException when no entry is held.
 */
package unnamed

internal class MapValueIterator<out K, out V>(map: PersistentMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    AbstractMapIterator<K, V>(map, iterator), Iterator<V> {

    override fun next(): V {
        val result = when (val next = next) {
            null -> throw IllegalStateException()
            else -> next
        }
        advance()
        return result.value
    }
}
