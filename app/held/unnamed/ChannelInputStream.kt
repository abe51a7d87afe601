/*
 * Adapts a channel to a blocking InputStream. Reads go through the sink, which is built with this
 * stream. Close shuts the channel, cancels the job if it is still incomplete, and fails the sink's
 * continuation together.
 */
package unnamed

import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

/**
 * An [InputStream] that reads its bytes from a channel.
 */
class ChannelInputStream(val channel: d81, es: es8?) :
    InputStream() {
    /**
     * Allocated on the first single-byte read and reused by every later one.
     */
    var singleByteBuffer: ByteArray? = null
    val job = gs8(es)
    val sink = dj8(es, this)

    @Synchronized
    override fun close() {
        super.close()

        channel.n(null)
        // Cancel the job only while it is still incomplete
        if (job.V() is sg8) {
            job.p(null)
        }
        sink.c?.dispose()
        sink.b.resumeWithException(
            CancellationException("Stream closed")
        )
    }

    @Synchronized
    override fun read(): Int {
        val buffer = singleByteBuffer ?: ByteArray(1).also {
            singleByteBuffer = it
        }

        // A single byte goes through the same sink path as a bulk read with length 1. Any count
        // other than 1 or -1 therefore breaks that contract and raises an error.
        return when (val read = sink.b(0, buffer, 1)) {
            -1 -> -1
             1 -> buffer[0].toInt() and 0xFF
            else -> error("Expected a single byte or EOF. Got $read bytes.")
        }
    }

    @Synchronized
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return sink.b(offset, buffer, length)
    }

    override fun available(): Int {
        return channel.p()
    }
}
