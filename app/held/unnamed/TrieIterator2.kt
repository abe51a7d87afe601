/*
 * Walks the leaves of a 32-way trie stored as nested arrays, keeping the chain of arrays from root
 * to current leaf in path. Each level uses five bits of the index, and a step rebuilds only levels
 * whose bits rolled over.
 */
package unnamed

internal class TrieIterator2<out T : Any>(root: Array<Any?>, start: Int, end: Int, rootSize: Int) : TrieIteratorBase<T>(start, end) {
    var rootSize = rootSize; private set
    var path: Array<Any?> = arrayOfNulls(rootSize); private set
    var endReached = false; private set

    init {
        endReached = start == end
        path[0] = root
        buildPath(start - (if (endReached) 1 else 0), 1)
    }

    fun currentElement(): T {
        // The low five bits pick the slot in the leaf; for example, index 37 gives slot 5.
        val bits = index and 0x1F
        @Suppress("UNCHECKED_CAST")
        val leafNode = path[rootSize - 1] as Array<T>
        return leafNode[bits]
    }

    fun buildPath(index: Int, fromHigh: Int) {
        var shift = 5 * (rootSize - fromHigh)
        for (level in fromHigh until rootSize) {
            @Suppress("UNCHECKED_CAST")
            val parent = path[level - 1] as Array<Any?>
            path[level] = parent[index.extractBits(shift)]
            shift -= 5
        }
    }

    fun shiftPath(lastBits: Int) {
        var shift = 0

        while (index.extractBits(shift) == lastBits) shift += 5

        if (shift > 0) {
            // Example with rootSize 3: index 32 has low group 0 and next group 1, so shift stops
            // at 5, level is 1, and only the leaf at level 2 is rebuilt.
            val level = rootSize - 1 - (shift / 5)
            buildPath(index, level + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentElement()
        index++

        if (index == size) {
            endReached = true
            return result
        }

        shiftPath(0)
        return result
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (endReached) {
            endReached = false
            return currentElement()
        }

        shiftPath(31)
        return currentElement()
    }
}
