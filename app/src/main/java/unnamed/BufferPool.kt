/*
 * Contract for acquiring ByteBuffers by size and recycling them.
 */
package unnamed

import java.nio.ByteBuffer

interface BufferPool {
  fun recycle(buffer: ByteBuffer)
  fun acquire(size: Int): ByteBuffer
}
