package unnamed

import java.io.Closeable
import java.io.Flushable

/**
 * Closeable, flushable destination accepting writes of byteCount bytes from a SegmentBuffer, with
 * a timeout.
 */
interface Sink : Closeable, Flushable {
  fun write(source: SegmentBuffer, byteCount: Long)
  override fun flush()
  fun timeout(): SinkTimeout
  override fun close()
}
