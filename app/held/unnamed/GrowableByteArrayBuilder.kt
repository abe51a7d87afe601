/*
 * Accumulates bytes in an array that at least doubles when it must grow, starting from a given
 * array whose whole length counts as written data.
 */
package unnamed

private class GrowableByteArrayBuilder(bufferWithData: ByteArray) : ArrayBuilder() {

    private var buffer = bufferWithData
    private var count = bufferWithData.size

    init {
        // Reserves room for at least 10 bytes up front.
        ensureCapacity(10)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun snapshot(): UByteArray = buffer.copyOf(count).asUByteArray()

    override fun ensureCapacity(newSize: Int) {
        if (buffer.size < newSize) {
            // For example, a 10-byte buffer asked for 11 becomes 20.
            buffer = buffer.copyOf(newSize.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun size(): Int = count

    @Suppress("NOTHING_TO_INLINE")
    inline fun writeByte(b: Byte) {
        ensureCapacity()
        buffer[count++] = b
    }
}
