/*
 * Read-only iterator over an array in index order.
 */
package unnamed

internal class ArrayIterator<T> constructor(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index to array.size, so later calls keep failing the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
