/*
 * Walks the elements of a 32-way trie of nested arrays. path holds one node per level, with
 * path[0] as the root and path[level - 1] as the leaf, each chosen by a five-bit digit of index.
 * next and previous move index and refill only the levels whose digits rolled over, and reset
 * reuses the iterator for another trie.
 */
package unnamed

import java.util.NoSuchElementException

internal class TrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    level: Int
) : PersistentListIteratorBase<E>(index, size) {

    var level: Int = level
        private set

    var path: Array<Any?> = Array(level) { null }
        private set

    private var atEnd: Boolean = index == size

    init {
        path[0] = root
        // When index equals size there is no element at that position, so the path is built for
        // index - 1, the last element.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    private fun currentElement(): E {
        val singleElementIndex = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[level - 1] as Array<E>)[singleElementIndex]
    }

    fun fillPath(index: Int, from: Int) {
        // each trie level consumes five bits of the index
        var shift = (level - from) * 5

        (from until level).forEach {
            @Suppress("UNCHECKED_CAST")
            path[it] = (path[it - 1] as Array<Any?>)[index.extractFiveBits(shift)]
            shift -= 5
        }
    }

    /**
     * Example with level 3 and index 64 after next: the low digit is 0, so shift becomes 5; the
     * next digit is 2, so fillPath refills only path[2].
     */
    fun alignPath(digit: Int) {
        var shift = 0
        while (index.extractFiveBits(shift) == digit) {
            shift += 5
        }
        if (shift > 0) {
            val alignedFrom = level - 1 - shift / 5
            fillPath(index, alignedFrom + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, level: Int) {
        this.index = index
        this.size = size
        this.level = level
        if (path.size < level) {
            path = Array(level) { null }
        }
        path[0] = root
        atEnd = index == size
        fillPath(index - if (!atEnd) 0 else 1, 1)
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = currentElement()
        ++index
        if (index == size) {
            atEnd = true
            return result
        }
        alignPath(0)
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        --index
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }
}
