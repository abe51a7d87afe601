/*
 * Byte builder seeded with a given array, whose backing array grows as bytes are appended;
 * toByteArray copies only the first size bytes.
 */
package unnamed

import org.jetbrains.annotations.NotNull
import java.util.Arrays

internal class GrowableByteBuffer(
    bufferWithData: ByteArray
) : ArrayBuilder<ByteArray>() {
    @NotNull
    @get:NotNull
    var data: ByteArray = bufferWithData

    override var size = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    @NotNull
    override fun toByteArray(): ByteArray = Arrays.copyOf(data, size)

    override fun ensureCapacity(i: Int) {
        if (data.size < i) {
            // Growth at least doubles: needing 11 with 8 allocated gives 16, while needing 40
            // gives 40.
            data = Arrays.copyOf(data, if (i < data.size * 2) data.size * 2 else i)
        }
    }

    fun writeByte(b: Byte) {
        ensureCapacity()
        data[size] = b
        size++
    }
}
