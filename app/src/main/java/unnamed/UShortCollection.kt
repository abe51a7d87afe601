/*
 * Presents a ShortArray as a read-only Collection of UShort, converting each element only when it
 * is read; lookups and iteration all go through the iterator, which walks the array by index.
 */
package unnamed

import androidx.annotation.Keep
@Keep
class UShortCollection(
    public val storage: ShortArray
) : Collection<UShort> {

    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()
    /**
     * This scans the whole array, so a lookup costs O(n).
     */
    override fun contains(element: UShort): Boolean = this.any { it == element }
    /**
     * The cast lets non-UShort elements be checked, and any such element makes the result false;
     * an empty argument returns true.
     */
    override fun containsAll(elements: Collection<UShort>): Boolean =
        (elements as Collection<*>).all { it is UShort && contains(it) }

    /**
     * Each call returns a new iterator starting at index 0, so separate passes never share a
     * position.
     */
    override fun iterator(): Iterator<UShort> = UShortIterator(storage)

    /**
     * toUShort keeps the bits, so a stored short of -1 is read as 65535.
     */
    private class UShortIterator(private val array: ShortArray) : Iterator<UShort> {
        private var index = 0
        override fun hasNext() = index < array.size
        // Reading past the end throws, with the index as the message.
        override fun next() = if (index < array.size) array[index++].toUShort() else throw NoSuchElementException(
            index.toString()
        )
    }

    override fun equals(other: Any?): Boolean = other is UShortCollection && storage == other.storage
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString() = "UShortArray(storage=${storage.contentToString()})"

}
