/*
 * A growable buffer of doubles: add appends a value and grows the backing array when needed, and
 * toArray returns a copy cut to the count.
 */
package unnamed

internal class DoubleArrayBuilder(bufferWithData: DoubleArray) : ArrayBuilder<DoubleArray>() {

    private var buffer = bufferWithData

    /**
     * The count starts at the full length of the given array, so its contents count as already
     * added.
     */
    private var size = bufferWithData.size

    fun add(d: Double) {
        ensureCapacity()
        buffer[size++] = d
    }

    override fun toArray() = buffer.copyOf(size)

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // The buffer grows to at least twice its length: length 4 asked for 10 becomes 10, and
            // length 8 asked for 10 becomes 16.
            var newSize = buffer.size * 2
            if (capacity > newSize) newSize = capacity

            buffer = buffer.copyOf(newSize)
        }
    }

    override fun size() = size
}
