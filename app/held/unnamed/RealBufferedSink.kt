/*
 * Puts a SegmentBuffer in front of a Sink. Each write appends to the buffer and then passes only
 * complete segments downstream, so a partial tail waits for later writes, emit, flush or close.
 * emit sends everything that is buffered, and flush also flushes the sink. After close, every
 * write and emit path fails its closed check with IllegalStateException. A second close does
 * nothing.
 */
package unnamed

import java.nio.ByteBuffer

class RealBufferedSink(
  /** The [Sink] to which this writes data. */
  @JvmField val sink: Sink
) : BufferSink {
  /**
   * Holds the bytes not yet handed to sink.
   */
  @JvmField val bufferField = SegmentBuffer()
  @JvmField var closed = false

  override val buffer: SegmentBuffer
    get() = bufferField

  override fun write(source: SegmentBuffer, byteCount: Long) {
    check(!closed) { "closed" }
    bufferField.write(source, byteCount)
    // Emitting after every write stops the buffer from growing beyond its unfinished last segment.
    emitCompleteSegments()
  }

  override fun write(byteString: ByteSequence): BufferSink {
    check(!closed) { "closed" }
    bufferField.write(byteString)
    emitCompleteSegments()
    return this
  }

  override fun writeUtf8(string: String): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeUtf8(string)
    emitCompleteSegments()
    return this
  }

  override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeUtf8(beginIndex, endIndex, string)
    emitCompleteSegments()
    return this
  }

  override fun write(source: ByteArray): BufferSink {
    check(!closed) { "closed" }
    bufferField.write(source)
    emitCompleteSegments()
    return this
  }

  override fun write(offset: Int, source: ByteArray, byteCount: Int): BufferSink {
    check(!closed) { "closed" }
    bufferField.write(offset, source, byteCount)
    emitCompleteSegments()
    return this
  }

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    val result = bufferField.write(source)
    emitCompleteSegments()
    return result
  }

  /**
   * Reads at most 8192 bytes per call straight into the buffer until the source returns -1,
   * emitting complete segments after each read. It returns the total number of bytes read, which
   * is 0 for a source that is already exhausted.
   */
  override fun writeAll(source: Source): Long {
    var totalBytesRead = 0L
    while (true) {
      val readCount = source.read(bufferField, 8192L)
      if (readCount == -1L) return totalBytesRead
      totalBytesRead += readCount
      emitCompleteSegments()
    }
  }

  override fun writeByte(b: Int): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeByte(b)
    emitCompleteSegments()
    return this
  }

  override fun writeShort(s: Int): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeShort(s)
    emitCompleteSegments()
    return this
  }

  override fun writeInt(i: Int): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeInt(i)
    emitCompleteSegments()
    return this
  }

  override fun writeDecimalLong(v: Long): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeDecimalLong(v)
    emitCompleteSegments()
    return this
  }

  override fun writeHexadecimalUnsignedLong(v: Long): BufferSink {
    check(!closed) { "closed" }
    bufferField.writeHexadecimalUnsignedLong(v)
    emitCompleteSegments()
    return this
  }

  override fun emitCompleteSegments(): BufferSink {
    check(!closed) { "closed" }
    val byteCount = bufferField.completeSegmentByteCount()
    // Bytes outside the complete segments stay buffered so that later writes can fill them before
    // they are sent.
    if (byteCount > 0L) sink.write(bufferField, byteCount)
    return this
  }

  override fun emit(): BufferSink {
    check(!closed) { "closed" }
    val byteCount = bufferField.size
    if (byteCount > 0L) sink.write(bufferField, byteCount)
    return this
  }

  override fun flush() {
    check(!closed) { "closed" }
    if (bufferField.size > 0L) {
      // Everything buffered is pushed first, so that sink.flush covers it.
      sink.write(bufferField, bufferField.size)
    }
    sink.flush()
  }

  override fun isOpen(): Boolean = !closed

  override fun close() {
    // A repeated close returns without touching sink again.
    if (closed) return

    // Emit buffered data to the underlying sink, then close it even if that failed.
    var thrown: Throwable? = null
    try {
      if (bufferField.size > 0L) {
        sink.write(bufferField, bufferField.size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      // Only the first failure is rethrown; a later failure from sink.close is dropped.
      if (thrown == null) thrown = e
    }

    // The flag is set even if a step threw, so a failed close is never attempted again.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun timeout(): Timeout {
    return sink.timeout()
  }

  override fun toString() = "buffer($sink)"
}
