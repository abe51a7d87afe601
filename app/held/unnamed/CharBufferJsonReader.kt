package unnamed

/**
 * JSON reader backed by a character buffer, reading from a [StreamReaderAdapter].
 */
class CharBufferJsonReader(
    val reader: StreamReaderAdapter,
    buffer: CharArray,
) : JsonReader2() {
    val buffer = CharArrayBuffer(buffer)
    /**
     * A refill happens once refillThreshold or fewer unread chars remain. After EOF it is set to
     * -1, so no further refill is attempted.
     */
    var refillThreshold = 128

    init {
        // Fills the buffer with no carried-over chars before the first read.
        fillBuffer(0)
    }

    /**
     * Returns index while it is inside buffered data. Past the limit, a refill moves the unread
     * chars to 0 and 0 is returned. -1 means nothing could be refilled, such as after EOF, or the
     * buffer is empty.
     */
    override fun skipWhitespace(index: Int): Int {
        val buf = buffer
        return when {
            index < buf.limit -> index
            else -> {
                position = index
                ensureBuffered()
                if (position != 0 || buf.length == 0) {
                    -1
                } else {
                    0
                }
            }
        }
    }

    override fun substringOf(start: Int, end: Int): String {
        val buf = buffer
        return buf.chars.concatToString(start, end.coerceAtMost(buf.limit))
    }

    override fun consumeComma(): Boolean {
        val index = currentIndex()
        val buf = buffer
        // The -1 check must come before indexing chars, because -1 also passes the limit check.
        return if (index < buf.limit && index != -1 && buf.chars[index] == ',') {
            position++
            true
        } else {
            false
        }
    }

    /**
     * socketEOF is the number of unread chars kept. They are copied from position to the start,
     * and reads go on until the current limit is reached. At EOF the limit shrinks to what was
     * read. position always ends at 0, so indices held by a caller are stale after this call.
     */
    fun fillBuffer(socketEOF: Int) {
        val buf = buffer
        val chars = buf.chars

        if (socketEOF != 0) {
            chars.copyInto(chars, 0, this.position, this.position + socketEOF)
        }

        val max = buf.limit
        var remaining = socketEOF
        while (remaining != max) {
            val count = reader.read(chars, remaining, max - remaining)

            if (count == -1) {
                buf.limit = remaining.coerceAtMost(chars.size)
                refillThreshold = -1 // indicate that EOF was reached
                break
            } else {
                remaining += count
            }
        }
        this.position = 0
    }

    override fun appendRange(start: Int, end: Int) {
        builder.append(buffer.chars, start, end - start)
    }

    /**
     * Stops on the first non-whitespace char without consuming it. It returns false for '}', ']',
     * ':', ',' or end of input.
     */
    override fun hasValueAhead(): Boolean {
        ensureBuffered()

        var index = position

        while (true) {
            index = skipWhitespace(index)

            if (index == -1) {
                break
            }

            when (buffer.chars[index]) {
                ' ', '\n', '\r', '\t' -> {
                    index++
                    continue
                }
                '}',
                ']',
                ':',
                ',' -> {
                    position = index
                    return false
                }
                else -> {
                    position = index
                    return true
                }
            }
        }

        position = index
        return false
    }

    override fun readQuotedString(): String {
        consumeChar('"')
        // Fast path: find the end double-quote, then return a raw substring if we encounter no escape
        // In most happy cases -- quotes and names do not contain escapes -- this method is almost
        // as cheap as it could get
        var startX = position
        val bufLimit = buffer.limit
        var index = startX
        val buf = buffer.chars
        while (true) {
            if (index >= bufLimit) {
                index = -1
                break
            }
            if (buf[index] == '"') break
            ++index
        }

        // index now points to the closing double quote, or is -1 if the buffer ended first
        if (index == -1) {
            // The closing quote is not buffered, so the escaped path reads past the refill. It
            // fails only when no input is left.
            val newEnd = skipWhitespace(startX)
            if (newEnd == -1) fail(1, true)
            return readEscaped(position, newEnd, buffer)
        }

        // The closing quote is buffered; an escape before it needs the slow path
        for (i in startX until index) {
            if (buf[i] == ('\\').code.toChar()) {
                return readEscaped(position, i, buffer)
            }
        }

        // Found the end, no escapes in between. Can do a fast substring
        // `index` points to the closing double quote
        position = index + 1
        // Example: with startX = 11 and the closing quote at 13, this returns chars 11..12 and
        // sets position to 14.
        return buf.concatToString(startIndex = startX, endIndex = index.coerceAtMost(bufLimit))
    }

    override fun nextTokenKind(): Byte {
        ensureBuffered()
        var index = position
        while (true) {
            index = skipWhitespace(index)
            if (index == -1) {
                break
            }
            val ch = buffer.chars[index++]
            val kind = TokenKinds.kindOf(ch)
            // Kind 3 chars are skipped; any other kind is consumed and returned.
            if (kind != 3.toByte()) {
                position = index
                return kind
            }
        }
        // We hit EOF
        position = index
        // 10 is returned when input ends before a token.
        return 10
    }

    override fun ensureBuffered() {
        val size = buffer.limit - position
        if (size <= refillThreshold) {
            fillBuffer(size)
        }
    }

    override fun content(): CharSequence = buffer

    override fun matchKey(
        keyToMatch: String,
        ignoreCase: Boolean,
    ): String? {
        return null
    }
}
