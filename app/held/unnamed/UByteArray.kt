/*
 * Exposes a ByteArray as a read-only Collection of ByteCompanion values and boxes each byte only
 * when it is iterated. Membership checks compare raw byte values, and containsAll requires every
 * element to be present, so an empty argument yields true.
 */
package unnamed

import java.util.Arrays

class UByteArray(val storage: ByteArray) : Collection<ByteCompanion> {
    override val size: Int
        get() = storage.size

    override fun contains(element: ByteCompanion): Boolean {
        return storage.contains(element.value)
    }

    override fun containsAll(elements: Collection<ByteCompanion>): Boolean {
        return elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<ByteCompanion> = UByteArrayIterator(storage)

    class UByteArrayIterator(
        val array: ByteArray,
    ) : Iterator<ByteCompanion> {
        // Each iterator keeps its own cursor, which next advances, and hasNext becomes false once
        // the cursor reaches the array length.
        var index = 0

        override fun hasNext() = index < array.size
        override fun next(): ByteCompanion {
            // Reading past the end throws, with the offending index as the message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return ByteCompanion(array[index++])
        }
    }

    // Compares the backing arrays by reference.
    override fun equals(other: Any?): Boolean = other is UByteArray && storage == other.storage

    /**
     * The hash is computed from the array contents, so two arrays holding the same bytes hash
     * alike.
     */
    override fun hashCode(): Int = Arrays.hashCode(storage)

    override fun toString(): String = "UByteArray(storage=" + Arrays.toString(storage) + ")"
}
