/*
 * Walks an IndexedCollection from index 0 upward and rereads its size on every hasNext.
 */
package unnamed

internal class ReadOnlyIterator(
    private val collection: IndexedCollection<Any>
) : Iterator<Any> {
    private var index = 0

    override fun hasNext(): Boolean = index < collection.size()

    override fun next(): Any = collection[index++]
}
