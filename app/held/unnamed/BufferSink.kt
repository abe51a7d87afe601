/*
 * Declares a byte sink that is also a NIO WritableByteChannel, where every write and emit method
 * returns the sink itself so calls can be chained, while writeAll returns a Long count and
 * buffer() hands out the SinkBuffer.
 */
package unnamed

import java.nio.channels.WritableByteChannel

/**
 * A [BaseSink] that exposes the [SinkBuffer] it writes into.
 */
public interface BufferSink : BaseSink, WritableByteChannel {
  public fun emit(): BufferSink
  public fun writeDecimalLong(v: Long): BufferSink
  public fun writeByte(b: Int): BufferSink
  /**
   * The range bounds come before the string here, so callers must pass arguments in this order.
   */
  public fun writeUtf8Range(
    beginIndex: Int,
    endIndex: Int,
    string: String,
  ): BufferSink

  public fun writeHexadecimalLong(v: Long): BufferSink
  public fun writeAll(source: BaseSource): Long
  public fun emitCompleteSegments(): BufferSink
  public fun buffer(): SinkBuffer
  public fun writeShort(s: Int): BufferSink

  public fun writeUtf8(string: String): BufferSink

  public fun writeByteString(byteString: ByteSequence): BufferSink

  public override fun flush()

  public fun writeInt(i: Int): BufferSink

  public fun write(source: ByteArray): BufferSink

  /**
   * Here offset comes before source, unlike the other write overload.
   */
  public fun write(
    offset: Int,
    source: ByteArray,
    byteCount: Int,
  ): BufferSink
}
