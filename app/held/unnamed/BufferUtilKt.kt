package unnamed

/** Bytes of the hex digits 0-f. */
internal val HEX_DIGITS =
  byteArrayOf(
      '0'.code.toByte(),
      '1'.code.toByte(),
      '2'.code.toByte(),
      '3'.code.toByte(),
      '4'.code.toByte(),
      '5'.code.toByte(),
      '6'.code.toByte(),
      '7'.code.toByte(),
      '8'.code.toByte(),
      '9'.code.toByte(),
      'a'.code.toByte(),
      'b'.code.toByte(),
      'c'.code.toByte(),
      'd'.code.toByte(),
      'e'.code.toByte(),
      'f'.code.toByte()
  )

/** Returns true if the bytes starting at `segmentPos` in `segment` are equal to `bytes[1..bytesLimit)`. */
internal fun rangeEquals(segment: Segment, segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  // bytes[0] is never compared; matching starts at index 1.
  var i = 1
  while (i < bytesLimit) {
    if (segmentPos == segmentLimit) {
      // Moves to the next segment when this one is used up; the !! throws if the chain ends first.
      segment = segment.next!!
      segmentPos = segment.pos
      segmentLimit = segment.limit
      data = segment.data
    }

    if (data[segmentPos] != bytes[i]) return false

    segmentPos++
    i++
  }

  return true
}

/** Reads the line that ends at `newline` and consumes its CRLF or LF. */
internal fun SegmentBuffer.readUtf8Line(newline: Long): String {
  return when {
    // The newline > 0 check keeps index -1 from being read. For "ab\r\n" with newline 3, two bytes
    // are read and two skipped.
    newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
      // Read everything until CRLF, then consume CRLF.
      val result = readUtf8(newline - 1L)
      skip(2L)
      result
    }
    else -> {
      // Read everything until LF, then consume LF.
      val result = readUtf8(newline)
      skip(1L)
      result
    }
  }
}

/**
 * Returns the index in `options` of the longest byte string that this buffer starts with, or -1
 * if no byte string in `options` is a prefix of this buffer. This buffer is not changed.
 *
 * If `selectTruncated` is true, returns -2 when the buffer runs out before the trie walk is
 * complete, so the caller can read more bytes and try again.
 */
internal fun SegmentBuffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer matches nothing, or reports truncation.
  val head: Segment = this.head ?: return if (selectTruncated) -2 else -1

  var s: Segment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  var triePos = 0
  var result = -1

  navigate@ while (true) {
    val scanOrSelect = options.trie[triePos]
    // An option that ends at this node; remember it, but keep on walking.
    val possiblePrefixIndex = options.trie[triePos + 1]
    // Each node starts with two ints: the scan/select value and the option ending here.
    triePos += 2
    if (possiblePrefixIndex != -1) result = possiblePrefixIndex

    if (s == null) break

    var nextStep: Int

    if (scanOrSelect < 0) {
      // Scan: every byte of the run must match.
      val trieLimit = triePos + scanOrSelect * -1
      while (true) {
        val scanByte: Int = data[pos++].toInt() and 0xff
        if (scanByte != options.trie[triePos++]) return result
        val scanComplete = triePos == trieLimit

        if (pos == limit) {
          s = s!!.next!!
          pos = s.pos
          limit = s.limit
          data = s.data
          // The segments form a ring, so returning to head means every byte has been read.
          if (s === head) {
            // The buffer was exhausted before the scan completed.
            if (!scanComplete) break@navigate
            s = null
          }
        }

        if (scanComplete) {
          nextStep = options.trie[triePos]
          break
        }
      }
    } else {
      // Select: read a byte from the buffer and walk to the matching node.
      val selectByte: Int = data[pos++].toInt() and 0xff
      // A select node lists scanOrSelect bytes, then the same number of next steps.
      val selectEnd = triePos + scanOrSelect

      while (true) {
        if (triePos == selectEnd) return result

        if (selectByte == options.trie[triePos]) {
          nextStep = options.trie[triePos + scanOrSelect]
          if (pos == limit) {
            s = s!!.next!!
            pos = s.pos
            limit = s.limit
            data = s.data
            if (s === head) {
              s = null
            }
          }
          break
        }

        triePos++
      }
    }

    // A non-negative step is an option index; a negative one is a negated trie position.
    if (nextStep >= 0) return nextStep
    triePos = -nextStep
  }

  if (selectTruncated) {
    return -2
  }

  // Return any match found before running out of data.
  return result
}
