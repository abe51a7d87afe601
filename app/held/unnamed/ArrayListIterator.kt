/*
 * Walks a fixed array in both directions, with bounds kept by AbstractMutableListIterator. Next
 * reads and then advances the index, while previous steps back and then reads, so previous right
 * after next returns the same element.
 */
package unnamed

import java.util.NoSuchElementException

class ArrayListIterator<T>(private val buffer: Array<T>, index: Int, size: Int) : AbstractMutableListIterator<T>(index, size) {
    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        return buffer[--index]
    }
}
