/*
 * Iterates groups of an IntMapStorage from currentIndex up to endIndex. Each next returns a
 * SlotTableGroupIterable for the current start index, then advances by stepSize over
 * collection.groups.
 */
package unnamed

internal class ReadOnlyCollectionIterator(
    private var currentIndex: Int,
    private val endIndex: Int,
    private val collection: IntMapStorage,
) : Iterator<Any> {
    /**
     * Captured once; next throws ConcurrentModificationException whenever version differs, and
     * construction throws while isWriting is set.
     */
    private val expectedModCount = collection.version

    init {
        if (collection.isWriting) throw ConcurrentModificationException()
    }

    override fun hasNext(): Boolean {
        return currentIndex < endIndex
    }

    override fun next(): Any {
        if (collection.version != expectedModCount) {
            throw ConcurrentModificationException()
        }

        val nextIndex = currentIndex
        currentIndex += IterationStepUtils.stepSize(nextIndex, collection.groups)
        return SlotTableGroupIterable(nextIndex, expectedModCount, collection)
    }
}
