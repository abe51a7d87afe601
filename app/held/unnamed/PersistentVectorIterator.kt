/*
 * Walks a persistent vector whose elements are split between a trie and a tail array. Positions
 * covered by the trie come from the trie iterator. Later positions are read from the tail, offset
 * by trie.rootSize.
 */
package unnamed

import java.util.NoSuchElementException

internal class PersistentVectorIterator<out T>(
    root: Array<Any?>,
    index: Int,
    private val tail: Array<out T>,
    size: Int,
    rootSize: Int,
) : PersistentIteratorBase<T>(index, size) {

    private val trie = run {
        val trieSize = size.trieSize()
        // The start index is clamped to the trie size, so a start inside the tail leaves the trie
        // iterator at its end.
        TrieIterator2(root, index.coerceAtMost(trieSize), trieSize, rootSize)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return if (trie.hasNext()) {
            index++
            trie.next()
        } else {
            tail[index++ - trie.rootSize]
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return if (index > trie.rootSize) {
            tail[--index - trie.rootSize]
        } else {
            --index
            trie.previous()
        }
    }
}
