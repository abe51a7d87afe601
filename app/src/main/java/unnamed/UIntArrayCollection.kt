/*
 * Presents an IntArray as a collection of unsigned ints by reinterpreting each Int's bits,
 * wrapping the array without converting its contents. Lookups scan storage directly.
 * UIntArrayIterator walks the array in index order, converting each value back with toUInt. Every
 * mutating method, including the iterator's remove, throws UnsupportedOperationException.
 */
package unnamed

import java.util.Arrays
import java.util.NoSuchElementException
import androidx.annotation.Keep

@Keep
@JvmInline
value class UIntArrayCollection(
    val storage: IntArray
) : MutableCollection<UInt> {
    override val size: Int
        get() = storage.size

    /**
     * toInt keeps the bits, so 4294967295u is found as -1 in storage; each check is a linear scan.
     */
    override fun contains(element: UInt): Boolean = element.toInt() in storage

    /**
     * Each element costs its own linear scan, so duplicates in elements are checked again.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean {
        // An empty argument counts as contained, even when storage itself is empty.
        if (elements.isEmpty())
            return true
        for (element in elements) {
            if (element.toInt() !in storage) {
                return false
            }
        }

        return true
    }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): MutableIterator<UInt> {
        return UIntArrayIterator(storage)
    }

    override fun add(element: UInt): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun addAll(elements: Collection<UInt>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun clear() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun remove(element: UInt): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun removeAll(elements: Collection<UInt>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun retainAll(elements: Collection<UInt>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    /**
     * Prints the signed storage values, so storage holding -1 appears as
     * "UIntArray(storage=[-1])".
     */
    override fun toString(): String = "UIntArray(storage=" + Arrays.toString(storage) + ")"

    class UIntArrayIterator(private val array: IntArray) : MutableIterator<UInt> {
        /**
         * Position of the next element to return, advanced only by next.
         */
        private var index = 0
        override fun hasNext(): Boolean {
            return index < array.size
        }

        override fun next(): UInt {
            // Reading past the end throws, with the current index as the message.
            if (index >= array.size) {
                throw NoSuchElementException(index.toString())
            } else {
                return array[index++].toUInt()
            }
        }

        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

}
