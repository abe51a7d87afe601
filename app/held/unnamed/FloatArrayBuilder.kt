/*
 * The given array's contents count as existing elements, so size starts at its length. init grows
 * the backing array to at least 10 slots, and toArray returns a copy cut to size.
 */
package unnamed

/**
 * Growable buffer used to build a [FloatArray].
 */
internal class FloatArrayBuilder(bufferWithData: FloatArray) : ArrayBuilder<FloatArray>() {

    var buffer: FloatArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun toArray(): FloatArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Doubles the length, or uses minCapacity if that is larger: length 4 with minCapacity
            // 10 gives 10.
            var newSize = buffer.size * 2
            if (minCapacity > newSize) newSize = minCapacity
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun getSize(): Int {
        return size
    }

    fun add(elem: Float) {
        ensureCapacity()
        buffer[size++] = elem
    }
}
