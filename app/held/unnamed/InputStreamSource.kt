/*
 * Adapts an InputStream to ByteSource. Each read checks the timeout, then copies bytes straight
 * into the sink's tail segment and grows the sink size by the count read.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

public class InputStreamSource(
    public val input: InputStream,
    public val timeout: SinkTimeout,
) : ByteSource {

    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L

        if (byteCount < 0L) throw IllegalArgumentException("byteCount < 0: $byteCount")

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(minimumCapacity = 1)
            // The copy is capped by the tail's free room. For example, with limit 8000 and
            // byteCount 1000, at most 192 bytes are copied.
            val maxToCopy = minOf(
                byteCount,
                (8192 - tail.limit).toLong(),
            ).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail segment that holds no bytes is unlinked and recycled,
                // so the sink keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentCache.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (assertionError: AssertionError) {
            // Only assertions that InlineUtils.isAndroidAssertion accepts are wrapped as
            // IOException; all others are rethrown unchanged.
            if (InlineUtils.isAndroidAssertion(assertionError)) {
                throw IOException(assertionError)
            }
            throw assertionError
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
