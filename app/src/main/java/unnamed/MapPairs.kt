/*
 * Copies a map's entries into key-value pairs in iteration order. Empty and single-entry maps
 * return early, and larger maps fill an ArrayList presized to the map's size.
 */
package unnamed

object MapPairs  {

    @JvmStatic
    fun<K, V> toPairList(map: Map<out K, V>): List<Pair<K, V>> {
        if (map.size == 0) return emptyList()
        val iterator = map.entries.iterator()
        if (!iterator.hasNext()) return emptyList()
        val first = iterator.next()
        if (!iterator.hasNext()) return listOf(first.key to first.value)
        val result = ArrayList<Pair<K, V>>(map.size)
        result.add(first.key to first.value)
        do {
            val item = iterator.next()
            result.add(item.key to item.value)
        } while (iterator.hasNext())
        return result
    }
}
