/*
 * Writes buffered bytes to an output stream segment by segment, checking the timeout before each
 * chunk; flush and close go straight to the stream.
 */
package unnamed

import java.io.OutputStream

class StreamSink(val out: OutputStream, val timeout: Timeout) : Sink {

    override fun write(source: Buffer2, byteCount: Long) {
        var byteCount = byteCount
        BufferUtilKt2.checkOffsetAndCount(source.size, 0, byteCount)
        while (byteCount > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most the bytes left in the head segment; for example, 10000 requested with
            // 8192 readable copies 8192 and loops for the remaining 1808.
            val toCopy = Math.min(byteCount, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            byteCount -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // An emptied head segment is unlinked and returned to the pool for reuse.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "sink($out)"
    }
}
