/*
 * Walks a linked map builder's entries in chain order, starting at a given key and following each
 * entry's next key. Outside changes are caught by comparing the builder's hash map modification
 * count, and the last returned entry can be removed.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentMapIterator<K, V>(
    var nextKey: Any?,
    val builder: LinkedMapBuilder<K, V>
) : MutableIterator<ResultHolder<V>>, MapEntryMarker {
    var lastIteratedKey: Any? = ChainEnd.INSTANCE
    var nextWasInvoked = false
    var expectedModCount = builder.hashMap.modCount
    var index = 0

    override fun hasNext(): Boolean = index < builder.entryCount()

    override fun next(): ResultHolder<V> {
        val builder = this.builder
        // This check runs before hasNext, so an outside change raises
        // ConcurrentModificationException even at the end.
        if (builder.hashMap.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()
        lastIteratedKey = nextKey
        nextWasInvoked = true
        index++
        val r = builder.hashMap[lastIteratedKey]
            ?: throw ConcurrentModificationException("Hash code of a key ($nextKey) has changed after it was added to the persistent map.")
        @Suppress("UNCHECKED_CAST")
        r as ResultHolder<V>
        nextKey = r.next
        return r
    }

    override fun remove() {
        if (!nextWasInvoked) throw IllegalStateException()
        val lastIteratedKey = this.lastIteratedKey
        val builder = this.builder
        MapCasts.asMutableMap(builder).remove(lastIteratedKey)
        this.lastIteratedKey = null
        nextWasInvoked = false
        expectedModCount = builder.hashMap.modCount
        // Removal shrinks the entry count by one, so stepping the index back keeps hasNext exact;
        // for example, with three entries and index 2, removal leaves count 2 and index 1, so one
        // entry remains.
        index--
    }
}
