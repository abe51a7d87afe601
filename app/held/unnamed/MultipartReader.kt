package unnamed

import java.io.Closeable
import kotlin.math.min

/**
 * Reads a multipart body from [source] whose parts are separated by a boundary string.
 */
public class MultipartReader : Closeable {
    val source: BufferedSource
    val boundaryBytes: ByteSequence
    val delimiterBytes: ByteSequence
    val delimiterOptions: Options

    var closed: Boolean = false
    var partsFinished: Boolean = false
    var state: Int = 0

    // The part source currently being read, if any.
    var currentPart: PartSource? = null

    public constructor(source: BufferedSource, boundary: String) {
        this.source = source

        val boundaryBuffer: Buffer2 = Buffer2()
        boundaryBuffer.writeUtf8("--")
        boundaryBuffer.writeUtf8(boundary)
        // Bytes of the first boundary, which has no leading CRLF.
        boundaryBytes = boundaryBuffer.snapshot(boundaryBuffer.size)

        val delimiterBuffer: Buffer2
        delimiterBuffer = Buffer2()
        delimiterBuffer.writeUtf8("\r\n--")
        delimiterBuffer.writeUtf8(boundary)
        // Later boundaries include the CRLF before them, so that CRLF is not part of the preceding
        // part's body.
        delimiterBytes = delimiterBuffer.snapshot(delimiterBuffer.size)

        // The index of the matched option tells what follows a boundary: the closing delimiter, a
        // line end, "--", or padding whitespace.
        delimiterOptions = Options.of(
            ByteSequence.encode("\r\n--" + boundary + "--"),
            ByteSequence.encode("\r\n"),
            ByteSequence.encode("--"),
            ByteSequence.encode(" "),
            ByteSequence.encode("\t"),
        )
    }

    public override fun close() {
        // Calling this again does nothing.
        if (closed) return
        closed = true
        currentPart = null
        source.close()
    }

    /** Count how many bytes in the body until the next boundary. */
    fun sizeUntilBoundary(byteCount: Long): Long {
        val skip = delimiterBytes.size().toLong()
        // Buffers at least one delimiter's worth of bytes (nothing is consumed) before the search.
        source.require(skip)
        val index = source.buffer.indexOf(delimiterBytes)

        return when (index) {
            -1L -> {
                // The boundary isn't in the current buffer, let the caller read the
                // whole buffer except its last 'delimiterBytes.size() - 1' bytes in order
                // to capture the boundary if it will be split between two chunks.
                min(byteCount, source.buffer.size - delimiterBytes.size() + 1)
            }

            else -> {
                min(byteCount, index)
            }
        }
    }

    public class Part(
        headers: ArrayList<HttpHeader>,
        body: BufferedSourceImpl,
    ) : Closeable {
        var headers: List<HttpHeader> = headers

        val body: BufferedSource = body

        public override fun close(): Unit = body.close()
    }

    inner class PartSource : Source {
        override fun read(sink: Buffer2, byteCount: Long): Long {
            require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
            // Only the current part may read. Once the reader is closed or has moved on, reads
            // throw.
            check(currentPart === this) { "closed" }

            val toRead = sizeUntilBoundary(byteCount)
            // Zero means the boundary is at the head of the buffer, so this part has ended.
            if (toRead == 0L) return -1L
            return source.read(sink, toRead)
        }

        override fun timeout(): Timeout = source.timeout()

        override fun close() {
            if (currentPart === this) currentPart = null
        }
    }
}
