package unnamed

private class PeekSource(private val upstream: ByteReadSource) : Source {

    var closed = false

    private var pos = 0L
    private val buffer = upstream.getBuffer()
    private var expectedSegment = buffer.head
    /**
     * -1 means upstream had no head segment when the peek was created.
     */
    private var expectedPos = expectedSegment?.pos ?: -1

    override fun close() {
        closed = true
    }

    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // before reading, confirm that the expectations still hold (i.e. upstream was not consumed before this was called)
        check(expectedSegment == null || (expectedSegment === buffer.head && expectedPos == buffer.head!!.pos)) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L

        // Asks upstream to buffer at least one byte past what was already peeked. False means
        // upstream is exhausted.
        if (!upstream.request(pos + 1)) {
            return -1L
        }

        // the buffer head may have been null when we peeked upstream but not anymore, update expectations
        if (expectedSegment === null && buffer.head !== null) {
            val head = buffer.head!!
            expectedSegment = head
            expectedPos = head.pos
        }

        // Copies without consuming upstream. For example, with 10 bytes buffered, pos 4 and
        // byteCount 100, 6 bytes are copied.
        val toCopy = byteCount.coerceAtMost(buffer.size - pos)
        buffer.copyTo(pos, sink, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout(): SinkTimeout {
        return upstream.timeout()
    }
}
