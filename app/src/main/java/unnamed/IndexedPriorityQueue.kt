package unnamed

/**
 * Binary min-heap of priorities with stable ids: an id keeps its slot in indexes while its heap
 * position moves.
 */
class IndexedPriorityQueue {
    // How many elements is currently in the queue
    var size = 0

    // This contains our heap.
    lateinit var priorities: IntArray

    // Maps the "heap index" to the node's "id" (which is position in the array)
    lateinit var ids: IntArray

    // Maps the node's "id" (position in this array) to the current index in the heap.
    lateinit var indexes: IntArray

    // Points at the first free id; each free slot in `indexes` links to the next one.
    var freeHead = 0

    // Returns the index in the indexes array that points to the inserted element.
    // Newly inserted elements will always point to the same index.
    fun insert(priority: Int): Int {
        expandIfNeeded()
        size++

        expandIdsIfNeeded()
        val id = freeHead
        // Pops the head of the free list; the slot is then overwritten with the heap index.
        freeHead = indexes[freeHead]

        var index = size - 1
        priorities[index] = priority
        ids[index] = id
        indexes[id] = index

        val newVal = priorities[index]
        var parentIndex = 0
        while (index > 0) {
            // The parent of heap index i is (i+1)/2-1, e.g. 4 -> 1 and 2 -> 0.
            parentIndex = ((index + 1) shr 1) - 1
            // Sifts up only while the parent is strictly larger, so equal priorities stop the
            // climb.
            if (priorities[parentIndex] > newVal) {
                swap(parentIndex, index)
                index = parentIndex
            } else {
                return id
            }
        }
        return id
    }

    fun swap(
        a: Int,
        b: Int,
    ) {
        val priorities = priorities
        val ids = ids
        val indexes = indexes

        val tempPriorities = priorities[a]
        priorities[a] = priorities[b]
        priorities[b] = tempPriorities

        val tempIds = ids[a]
        ids[a] = ids[b]
        ids[b] = tempIds

        // Re-points both ids to their new positions so indexes stays the inverse of ids.
        indexes[ids[a]] = a
        indexes[ids[b]] = b
    }

    private fun expandIfNeeded() {
        if (size + 1 > priorities.size) {
            val priorities = IntArray(priorities.size * 2)
            val ids = IntArray(this.priorities.size * 2)
            this.priorities.copyInto(priorities)
            this.ids.copyInto(ids)
            this.priorities = priorities
            this.ids = ids
        }
    }

    private fun expandIdsIfNeeded() {
        if (freeHead >= indexes.size) {
            val indexes = IntArray(indexes.size * 2)
            // Links every slot to the next id, then copies the old links over the prefix. Growing
            // from 4 to 8 chains 4 -> 5 -> ... -> 8.
            for (i in indexes.indices) {
                // Each value stores an index in that points to the next free ID
                indexes[i] = i + 1
            }
            this.indexes.copyInto(indexes)
            this.indexes = indexes
        }
    }
}
