/*
 * Collects ints in a growable buffer seeded with an existing array, and build copies only the
 * filled prefix into a UIntArrayCollection.
 */
package unnamed

import java.util.Arrays

public class IntArrayBuilder(bufferWithData: IntArray) : ArrayBuilder() {
    private var buffer: IntArray
    private var size: Int

    init {
        buffer = bufferWithData
        size = bufferWithData.size
        // The seed array counts as already filled, so size starts at its length and the buffer is
        // grown to at least 10 slots.
        ensureCapacity(10)
    }

    override fun build(): Any {
        val kCreateUIntArray = Arrays.copyOf(buffer, size)
        return UIntArrayCollection(kCreateUIntArray)
    }

    public fun append(element: Int) {
        ensureCapacity()
        buffer[size++] = element
    }

    override fun ensureCapacity(capacity: Int) {
        val currentSize = buffer.size
        if (currentSize < capacity) {
            // Growth doubles the buffer unless doubling falls short; for example, 3 slots with 10
            // requested gives 6 < 10, so the new size is 10.
            val newSize = if (currentSize * 2 < capacity) capacity else currentSize * 2
            buffer = Arrays.copyOf(buffer, if (newSize < capacity) capacity else newSize)
        }
    }

    override fun getSize(): Int = size
}
