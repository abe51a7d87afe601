/*
 * Iterates a trie map builder's entries from a flat buffer in which keys and values alternate.
 */
package unnamed

internal class EntryIterator<K, V>(private val map: TrieMapBuilder<K, V>) : BufferIterator() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> {
        val index = this.index
        // Steps by two: index 4 reads its key at 4 and its value at 5, then moves on to 6.
        this.index = index + 2
        val buffer = this.buffer
        return MapEntry(map, buffer[index] as K, buffer[index + 1] as V)
    }
}
