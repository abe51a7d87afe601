package unnamed

/** Returns the RoundedCorners with the symmetric padding values on the horizontal ([horizontal]) and vertical ([vertical]) axes. */
internal fun symmetricPadding(
    horizontal: Float = 0f,
    vertical: Float = 0f,
): RoundedCorners =
    RoundedCornersFactory.of(
        horizontal,
        horizontal,
        vertical,
        vertical,
    )

public fun writeBuffer(src: SourceBuffer, length: Int) {
    // There is no output to write into, so this always fails.
    throw NullPointerException()
}

public fun ByteSink.writeBytesRange(src: ByteArray, offset: Int, length: Int) {
    var remainingOffset = offset
    var remainingLength = length

    // Asks for room for at least 1 byte; later calls pass the previous chunk.
    var chunk = acquireChunk(1, null)

    try {
        while (true) {
            // Copies at most the chunk's span; e.g. 10 bytes into 4-byte chunks take passes of 4,
            // 4, 2.
            val sizeToCopy = minOf(remainingLength, chunk.endExclusive - chunk.startOffset)

            chunk.copyToBytes(src, remainingOffset, sizeToCopy)

            remainingOffset += sizeToCopy
            remainingLength -= sizeToCopy

            // A length of 0 still acquires one chunk and copies nothing before stopping.
            if (remainingLength <= 0) {
                break
            }

            chunk = acquireChunk(1, chunk)
        }
    } finally {
        // The written bytes are flushed even when copying throws; the sink stays open.
        flush()
    }
}

public fun ByteSink.writeAllBytes(src: ByteArray) {
    // Writes the whole array from offset 0.
    writeBytesRange(src, 0, src.size)
}
