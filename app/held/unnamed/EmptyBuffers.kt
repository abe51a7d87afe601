package unnamed

import java.nio.ByteBuffer

/**
 * Shared empty buffer and empty value.
 */
object EmptyBuffers {
    /**
     * Zero capacity, so the shared buffer never has bytes to read or write.
     */
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
    val EMPTY_VALUE: EmptyValue = EmptyValue(value = 0)
}
