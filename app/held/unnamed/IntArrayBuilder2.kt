/*
 * Appends ints into a buffer that doubles when full, and build copies out only the first size
 * entries, so a built array stays separate from the buffer.
 */
package unnamed

/** A builder for [IntArray]. */
class IntArrayBuilder2(bufferWithData: IntArray) : ArrayBuilder<IntArray>() {
    var buffer: IntArray = bufferWithData
        private set

    override var size: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun build(): IntArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Example: a buffer of length 10 with 11 required grows to max(20, 11) = 20.
            buffer = buffer.copyOf(buffer.size.times(2).coerceAtLeast(requiredCapacity))
        }
    }

    fun append(element: Int) {
        ensureCapacity()
        buffer[size++] = element
    }
}
