/*
 * Keeps one entry of lookahead over a map's entries. It removes the entry passed most recently
 * through the map itself, and a saved modification count guards that removal.
 */
package unnamed

import java.util.ConcurrentModificationException

abstract class AbstractMapIterator<K, V>(
    val map: MutableMapSource<K, V>,
    val iterator: Iterator<Map.Entry<K, V>>
) {

    var previous: Map.Entry<K, V>? = null
    var next: Map.Entry<K, V>? = null

    var expectedModCount = map.readRecord().modCount

    init {
        advance()
    }

    fun advance() {
        previous = next
        next = if (iterator.hasNext()) iterator.next() else null
    }

    fun hasNext(): Boolean = next != null

    fun remove() {
        check(map.readRecord().modCount == expectedModCount) { throw ConcurrentModificationException() }

        checkNotNull(previous) { throw IllegalStateException() }

        map.remove(previous!!.key)
        previous = null
        // Resynced after the map's own removal, so that change is not seen as concurrent on the
        // next remove.
        expectedModCount = map.readRecord().modCount
    }
}
