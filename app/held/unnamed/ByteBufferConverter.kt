/*
 * Converts a raw byte array value into a ByteBuffer backed by that same array.
 */
package unnamed

import java.nio.ByteBuffer

internal class ByteBufferConverter : DataMapper<ByteBuffer> {
    override fun convert(value: Any, options: Options): ByteBuffer? {
        return ByteBuffer.wrap(value as ByteArray)
    }
}
