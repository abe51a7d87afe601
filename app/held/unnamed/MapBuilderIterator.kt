/*
 * Iterates a MapBuilder's trie and allows removal, failing fast when the builder's modification
 * count differs from the one it recorded. next() records the key under the cursor and allows one
 * remove(). remove() deletes that key through the builder. If elements remain, it walks the trie
 * again from the root with findPath so the path points at the key that was next, because removal
 * can reshape nodes. After each removal the expected count is resynced so iteration can continue.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class MapBuilderIterator<K, V, T : Any>(
    private val builder: MapBuilder<K, V>,
    path: Array<ArrayIterator3<K, V, T>>
) : BaseMapIterator<K, V, T>(builder.root, path), MutableIterator<T> {

    /**
     * Snapshot of builder.modCount, refreshed only by this iterator's remove so its own deletions
     * do not trigger the exception.
     */
    private var _expectedModCount = builder.modCount

    private var lastKey: K? = null

    private var canRemove = false

    final override fun next(): T {
        if (builder.modCount != _expectedModCount) throw ConcurrentModificationException()
        if (!hasNext) throw NoSuchElementException()

        // Reads the key at the current leaf position before super.next() moves past it.
        lastKey = path[pathIndex].elements[path[pathIndex].index] as K
        canRemove = true
        return super.next()
    }

    final override fun remove() {
        // Only one remove is allowed per call to next.
        if (!canRemove) throw IllegalStateException()

        if (hasNext) {
            if (!hasNext) throw NoSuchElementException()
            // The upcoming key is captured before the removal changes the node buffers.
            val key = path[pathIndex].elements[path[pathIndex].index]
            builder.remove(lastKey)
            // A null key is searched with hash 0.
            findPath(key?.hashCode() ?: 0, builder.root, key as K, 0)
        } else {

            builder.remove(lastKey)
        }

        lastKey = null
        canRemove = false
        _expectedModCount = builder.modCount
    }

    fun findPath(hash: Int, node: EmptyArray<K, V>, key: K?, shift: Int) {
        // Beyond the deepest level the node holds colliding keys; scan it linearly.
        if (shift * 5 > 30) {
            path[shift].let {
                it.elements = node.buffer
                it.size = it.elements.size
                it.index = 0
            }
            // Keys sit at even indices with their values after them, so the scan steps by two.
            while (path[shift].elements[path[shift].index] != key) {
                path[shift].index += 2
            }
            pathIndex = shift
            return
        }
        // The bit for this level is chosen by the hash field at offset shift * 5.
        var bitPos = 1 shl hash.extractField(shift * 5)
        when {
            node.hasEntryAt(bitPos) -> {
                path[shift].let {
                    it.elements = node.buffer
                    // Each data entry takes a key slot and a value slot, so a dataMap with 3 bits
                    // set gives size 6.
                    it.size = Integer.bitCount(node.dataMap) * 2
                    it.index = node.entryKeyIndex(bitPos)
                }
                pathIndex = shift
            }

            else -> {
                val nextNodeKey = node.nodeIndex(bitPos)
                val nextNode = node.nodeAtIndex(nextNodeKey)
                path[shift].let {
                    it.elements = node.buffer
                    it.size = Integer.bitCount(node.dataMap) * 2
                    it.index = nextNodeKey
                }
                // Descends one level, recording at this level the index of the child node taken.
                findPath(hash, nextNode, key, shift + 1)
            }
        }
    }
}
