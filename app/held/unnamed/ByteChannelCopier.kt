package unnamed

/**
 * Copies this channel content to the specified [dst] channel and returns a number of copied bytes.
 * Closes _dst_ channel if fails to read or write with cause exception.
 */
suspend fun StreamSession.copyTo(dst: BufferWriter): Long {
    // Copying a channel into itself is rejected with IllegalArgumentException.
    require(this !== dst)

    if (this is ByteBufferWrapper && dst is ByteBufferWrapper) {
        return dst.transferFrom(this, Long.MAX_VALUE)
    }

    if (this is ByteArrayChannel && dst is ByteArrayChannel) {
        return ByteArrayCopier.copy(this, dst, Long.MAX_VALUE)
    }

    return copyToImpl(dst, Long.MAX_VALUE)
}

suspend fun StreamSession.copyToImpl(dst: BufferWriter, limit: Long): Long {
    var copied = 0L

    val bb = ChunkBuffer.Pool.borrow()
    val shouldFlush = !dst.isAutoFlush
    try {
        while (copied < limit) {
            // Each read is capped by the remaining limit and the buffer capacity. For example,
            // limit 10 with 4 copied and capacity 4096 reads at most 6.
            val rc = (limit - copied).coerceAtMost(bb.capacity.toLong()).toInt()
            bb.readPosition = bb.startGap
            bb.writePosition = bb.startGap
            bb.limit = rc

            val size = fetchRequest(bb)
            if (size == -1) break

            dst.writeBuffer(bb)
            copied += size

            if (shouldFlush && attemptCount == 0) {
                dst.flush()
            }
        }
    } catch (t: Throwable) {
        // The destination is closed with the failure as its cause before rethrowing.
        dst.close(t)
        throw t
    } finally {
        // The pooled buffer goes back to the pool on every exit path.
        bb.release(ChunkBuffer.Pool)
    }

    return copied
}
