/*
 * Wraps a stream and reports a large available count until any read returns -1, after which
 * available reports zero; close and skip go straight to the wrapped stream.
 */
package unnamed

import java.io.InputStream

class EofAwareInputStream(private val stream: InputStream) : InputStream() {
  // reported as available until the end of the stream is reached
  private var remaining = 1073741824

  override fun available() = remaining

  override fun close() = stream.close()

  override fun read(): Int {
    val result = stream.read()
    // Only end of stream changes the count, and bytes read do not lower it.
    if (-1 == result) {
      remaining = 0
    }
    return result
  }

  override fun read(buffer: ByteArray): Int {
    val result = stream.read(buffer)
    if (-1 == result) {
      remaining = 0
    }
    return result
  }

  override fun read(buffer: ByteArray, byteOffset: Int, byteCount: Int): Int {
    val result = stream.read(buffer, byteOffset, byteCount)
    if (-1 == result) {
      remaining = 0
    }
    return result
  }

  override fun skip(byteCount: Long) = stream.skip(byteCount)
}
