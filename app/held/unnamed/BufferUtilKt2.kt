/*
 * Helpers shared by the buffer code: bounds checks on offset and count, comparing byte ranges,
 * resolving the default-index sentinel against a sequence's size, and formatting values as hex
 * digits taken from DIGITS.
 */
package unnamed

@JvmField
internal val companion = SegmentBuffer.Cursor()

/** Sentinel for an index argument that was left at its default, meaning the sequence's size. */
@JvmField
internal val unsetMarker: Int = -1234567890

/**
 * Compares stopAt bytes starting at each offset and returns false at the first mismatch; no bounds
 * are checked, so a range that runs past either array throws.
 */
internal fun rangeEquals(
    first: ByteArray,
    firstOffset: Int,
    second: ByteArray,
    secondOffset: Int,
    stopAt: Int
): Boolean {
  for (i in 0 until stopAt) {
    if (first[i + firstOffset] != second[i + secondOffset]) return false
  }
  return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // ORing offset and byteCount sets the sign bit if either one is negative, so one test catches
  // both. Testing size - offset instead of offset + byteCount avoids overflow: with size 10,
  // offset 4 and byteCount 7, 6 < 7 throws.
  if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

internal fun ByteSequence.resolveDefaultParameter(i: Int) =
  if (i == unsetMarker) {
    size()
  } else {
    i
  }

internal fun byteToHex(b: Byte): String {
  val result = CharArray(2)
  // Masking with 0xf discards sign-extended bits, so a negative byte still gives two valid digit
  // indices.
  result[0] = DIGITS[b.toInt() shr 4 and 0xf]
  result[1] = DIGITS[b.toInt() and 0xf]
  return result.concatToString()
}

internal fun intToHex(v: Int): String {
  // Zero is returned early because otherwise the zero-skipping loop would strip all eight
  // characters.
  if (v == 0) {
    return "0"
  }
  val result = CharArray(8)
  result[0] = DIGITS[v shr 28 and 0xf]
  result[1] = DIGITS[v shr 24 and 0xf]
  result[2] = DIGITS[v shr 20 and 0xf]
  result[3] = DIGITS[v shr 16 and 0xf]
  result[4] = DIGITS[v shr 12 and 0xf]
  result[5] = DIGITS[v shr 8 and 0xf]
  result[6] = DIGITS[v shr 4 and 0xf]
  result[7] = DIGITS[v and 0xf]

  // Skip leading zeros.
  var i = 0
  while (i < result.size && result[i] == '0') {
    i++
  }
  return result.concatToString(i, result.size)
}
