/*
 * Reference-counts a random-access file so its handle is released only after the handle and every
 * source opened from it are closed. source() raises openStreamCount under the lock and returns a
 * FileHandleSource that reads from its own position through readAt. Each source close lowers the
 * count, and whichever close finds closed set and the count at zero calls closeHandle outside the
 * lock. size() checks closed under the lock, then asks fileSize.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

abstract class FileHandle : Closeable {
  @JvmField val lock = ReentrantLock()
  /** Don't release resources until this reaches zero. */
  @JvmField var openStreamCount = 0
  @JvmField var closed = false
  abstract fun closeHandle(): Unit
  @Throws(IOException::class)
  abstract fun fileSize(): Long
  abstract fun readAt(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int
  override fun close() {
    lock.lock()
    try {
      if (closed) {
        return
      }
      // Set even while sources are open, so source() and size() fail with "closed" from here on.
      closed =true
      if (openStreamCount!= 0) {
        return
      }
    }finally {
      lock.unlock()
    }
    // Reached only when no source is open; otherwise the last source's close releases the handle.
    closeHandle()
  }

  fun source(position: Long): FileHandleSource {
    lock.lock()
    try {
      check(!closed) {
        "closed"
      }
      openStreamCount++
    }finally {
      lock.unlock()
    }
    return FileHandleSource(this, position)
  }

  @Throws(IOException::class)
  fun size(): Long {
    lock.lock()
    try {
      check(!closed) {
        "closed"
      }
    }finally {
      lock.unlock()
    }
    return fileSize()
  }

  class FileHandleSource(@JvmField val fileHandle: FileHandle, @JvmField var position: Long) : Source {
    @JvmField var closed = false
    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
      check(!closed) {
        "closed"
      }
      var position = position
      val startPosition = position
      require(byteCount >= 0L) {
        "byteCount < 0: $byteCount"
      }
      val endPosition = position + byteCount
      // Set when the end of the file is hit before any byte was read.
      var exhausted = false
      while (position < endPosition) {
        val tail = sink.writableSegment(1)
        // Reads no more than the tail segment's free room or what is left of the request; e.g.
        // limit 8000 with 1000 bytes wanted reads at most 192.
        val bytesRead: Int = fileHandle.readAt(position, tail.data, tail.limit, minOf((8192 - tail.limit).toLong(), endPosition - position).toInt())
        if (bytesRead == -1) {
          // An empty tail is unlinked and recycled so the sink is not left holding an empty
          // segment.
          if (tail.pos == tail.limit) {
            sink.head = tail.pop()
            SegmentPool.recycle(tail)
          }
          // End of file gives -1 only if no byte was read in this call; a partial read returns its
          // count.
          exhausted = startPosition == position
          break
        }
        tail.limit += bytesRead
        position += bytesRead.toLong()
        sink.size += bytesRead.toLong()
      }
      val bytesRead = if (exhausted) -1L else position - startPosition
      if (bytesRead != -1L) {
        this.position += bytesRead
      }
      return bytesRead
    }

    override fun timeout(): SinkTimeout {
      return SinkTimeout.NONE
    }

    override fun close() {
      if (closed) {
        return
      }
      closed =true
      fileHandle.lock.lock()
      try {
        fileHandle.openStreamCount--
        if (fileHandle.openStreamCount != 0|| !fileHandle.closed) {
          return
        }
      }finally {
        fileHandle.lock.unlock()
      }
      fileHandle.closeHandle()
    }
  }
}
