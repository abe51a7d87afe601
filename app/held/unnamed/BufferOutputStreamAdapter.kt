/*
 * Adapts a SegmentBuffer to java.io.OutputStream: each write goes straight to sink, while close
 * and flush do nothing and leave the buffer open.
 */
package unnamed

import java.io.OutputStream

class BufferOutputStreamAdapter(private val sink: SegmentBuffer) : OutputStream() {
    override fun close() {
    }

    override fun flush() {
    }

    override fun toString(): String = "${sink}.outputStream()"

    override fun write(b: Int) {
        sink.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        sink.writeBytes(offset, data, length)
    }
}
