/*
 * Walks a HashMapBuilder's trie through one NodeIterator per level and lets remove() delete the
 * key that next() last returned. Both next and remove compare against the builder's modCount.
 * After removing, the iterator rebuilds its path from the root, using the hash of the key it stood
 * on, so iteration continues from that key in the changed builder.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Iterator over a HashMap's elements.
 */
internal open class HashMapBuilderIterator<K, V, T>(
    val builder: HashMapBuilder<K, V>,
    path: Array<NodeIterator<K, V, T>>,
) : MapIteratorBase<K, V, T>(
    node = builder.root,
    path = path,
) {

    var lastKey: K? = null
    var canRemove = false
    /**
     * Snapshot that lets next spot changes made outside this iterator; remove refreshes it after
     * its own deletion so that deletion is not flagged.
     */
    var modCount: Int = builder.modCount

    /**
     * Descends from node at depth index, using 5 hash bits per level (depth 2 uses shift 10), and
     * leaves each path iterator at the slot leading to key.
     */
    fun rebuildPath(hash: Int, node: HashTrieNode<*, *>, key: K, index: Int) {
        val shift = index * 5
        val path = this.path
        // Past depth 6 the hash bits are used up, so the buffer is scanned two slots at a time
        // until key matches.
        if (shift > 30) {
            val iterator = path[index]
            val buffer = node.buffer
            iterator.reset(buffer.size, 0, buffer)
            while (path[index].buffer[path[index].index] != key) {
                path[index].index += 2
            }
            this.index = index
            return
        }
        val bitmap = 1 shl ArrayOps.fragmentIndex(hash, shift)
        if (node.hasEntry(bitmap)) {
            val entryIndex = node.entryIndex(bitmap)
            val iterator = path[index]
            val buffer = node.buffer
            iterator.reset((Integer.bitCount(node.bitmap) * 2), entryIndex, buffer)
            this.index = index
            return
        }
        val nodeIndex = node.nodeIndex(bitmap)
        val child = node.nodeAt(nodeIndex)
        val iterator = path[index]
        val buffer = node.buffer
        iterator.reset((Integer.bitCount(node.bitmap) * 2), nodeIndex, buffer)
        rebuildPath(
            hash = hash,
            node = child,
            key = key,
            index = index + 1,
        )
    }

    override fun next(): T {
        if (builder.modCount != modCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext) {
            throw NoSuchElementException()
        }
        val iterator = path[index]
        lastKey = iterator.buffer[iterator.index] as K
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        val hasNext = this.hasNext
        if (hasNext) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            val iterator = path[index]
            // The current key is read before the removal because rebuildPath needs it to find the
            // position again.
            val key = iterator.buffer[iterator.index]
            (builder as MutableMap<K, V>).remove(lastKey as K)
            rebuildPath(
                hash = key?.hashCode() ?: 0,
                builder.root,
                key as K,
                0,
            )
        } else {
            (builder as MutableMap<K, V>).remove(lastKey as K)
        }
        lastKey = null
        canRemove = false
        modCount = builder.modCount
    }
}
